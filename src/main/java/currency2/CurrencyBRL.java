/*
 * Currency constant for code BRL with no symbol and a minor unit factor of 100; each getter
 * returns a static field and equality depends only on the runtime type.
 */
package currency2;

public final class CurrencyBRL extends Currency {

    public static final CurrencyBRL INSTANCE = new CurrencyBRL();

    private static final String currencyCode = "BRL";

    /**
     * getSymbol returns this null, so callers must handle a missing symbol.
     */
    private static final String symbol = null;
    private static final int minorUnitFactor = 100;

    @Override
    public final int getMinorUnitFactor() {
        return minorUnitFactor;
    }

    @Override
    public final String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public final String getSymbol() {
        return symbol;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrencyBRL)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-only equals.
        return -792202373;
    }

    @Override
    public final String toString() {
        return "BRL";
    }
}
