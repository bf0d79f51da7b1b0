/*
 * Wraps a long post identifier as a value type. toString and hashCode forward to static helpers
 * that take the raw long, so code holding only the number gets the same text and hash as an
 * instance would give.
 */
package app.chart.model;

import app.interop.Utils;

public final class PostId {

    public final long value;

    @Override
    public String toString() {
        return PostId.toStringImpl(this.value);
    }

    @Override
    public int hashCode() {
        return PostId.hashCodeImpl(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof PostId) {
            long otherValue = ((PostId) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares two raw values directly; equals performs this same check inline rather than calling
     * it.
     */
    public static final boolean equalsImpl(long first, long second) {
        return first == second;
    }

    public PostId(long value) {
        this.value = value;
    }

    public static int hashCodeImpl(long value) {
        // XORs the upper 32 bits into the lower ones before truncating, as Long.hashCode does.
        return (int) (value ^ value >>> 32);
    }

    public static String toStringImpl(long value) {
        return Utils.formatLong(value, "PostId(value=", ")");
    }

}
