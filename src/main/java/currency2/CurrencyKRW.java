/*
 * Currency constant for code KRW with no symbol and a minor unit factor of 1; getters return
 * static fields and equality depends only on the runtime type.
 */
package currency2;

public final class CurrencyKRW extends Currency {

    public static final CurrencyKRW INSTANCE = new CurrencyKRW();

    private static final String currencyCode = "KRW";

    private static final String symbol = null;
    /**
     * This is 1, not the 100 used by every other currency here, so scaling an amount by it leaves
     * the amount unchanged: 500 stays 500.
     */
    private static final int minorUnitFactor = 1;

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
        if (!(o instanceof CurrencyKRW)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -792193713;
    }

    @Override
    public final String toString() {
        return "KRW";
    }
}
