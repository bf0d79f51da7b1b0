/*
 * Wraps a long order number as a value type. Its toString and hashCode call static helpers on the
 * raw long, so code holding only the number can produce the same text and hash without creating an
 * instance.
 */
package app.chart.model;

import app.interop.Utils;

public final class TradeOrder {

    public final long value;

    @Override
    public String toString() {
        return TradeOrder.toStringImpl(this.value);
    }

    @Override
    public int hashCode() {
        return TradeOrder.hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TradeOrder) {
            long otherValue = ((TradeOrder) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plain comparison of two raw values; equals repeats the check inline instead of calling this.
     */
    public static final boolean equalsImpl(long first, long second) {
        return first == second;
    }

    public TradeOrder(long value) {
        this.value = value;
    }

    public static int hashCodeImpl(long value) {
        // Combines the two 32-bit halves by XOR, matching Long.hashCode for the same number.
        return (int) (value ^ value >>> 32);
    }

    public static String toStringImpl(long value) {
        return Utils.formatLong(value, "TradeOrder(value=", ")");
    }

}
