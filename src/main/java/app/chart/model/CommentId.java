/*
 * Wraps a long identifier as a value compared by its number.
 */
package app.chart.model;

import app.interop.Utils;

public final class CommentId {
    public final long value;

    public CommentId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Delegates to the static valueEquals, which other callers can also use with a raw long
        // and no instance.
        return valueEquals(this.value, other);
    }

    @Override
    public int hashCode() {
        // Folds the high and low 32 bits together, the same mix Long.hashCode uses.
        return (int)(this.value ^ this.value >>> 32);
    }

    @Override
    public String toString() {
        return Utils.formatLong(this.value, "CommentId(value=", ")");
    }

    public static boolean valueEquals(long value, Object other) {
        return other instanceof CommentId && value == ((CommentId)other).value;
    }
}
