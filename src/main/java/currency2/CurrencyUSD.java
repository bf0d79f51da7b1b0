/*
 * Currency constant for code USD: each getter returns a static field, toString yields the code,
 * and equality and hashing depend only on the runtime type.
 */
package currency2;

public final class CurrencyUSD extends Currency {

    public static final CurrencyUSD INSTANCE = new CurrencyUSD();

    private static final String currencyCode = "USD";

    private static final String symbol = "$";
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
        // The class is final and has no instance state, so any CurrencyUSD equals this one.
        if (!(o instanceof CurrencyUSD)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with the type-only equals.
        return -792184091;
    }

    @Override
    public final String toString() {
        return "USD";
    }
}
