/*
 * Currency constant for code SGD: each getter returns a static field, toString yields the code,
 * and equality and hashing depend only on the runtime type.
 */
package currency2;

public final class CurrencySGD extends Currency {

    public static final CurrencySGD INSTANCE = new CurrencySGD();

    private static final String currencyCode = "SGD";

    private static final String symbol = "S$";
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
        // The class is final and has no instance state, so any CurrencySGD equals this one.
        if (!(o instanceof CurrencySGD)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash stays consistent with the type-only equals.
        return -792186385;
    }

    @Override
    public final String toString() {
        return "SGD";
    }
}
