/*
 * Currency constant for code KES with no symbol and a minor unit factor of 100; each getter
 * returns a static field and equality depends only on the runtime type.
 */
package currency2;

public final class CurrencyKES extends Currency {

    public static final CurrencyKES INSTANCE = new CurrencyKES();

    private static final String currencyCode = "KES";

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
        if (!(o instanceof CurrencyKES)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-only equals.
        return -792194120;
    }

    @Override
    public final String toString() {
        return "KES";
    }
}
