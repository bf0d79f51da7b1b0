/*
 * Wraps a long id so that equality, hashing and printing depend only on that value. The instance
 * methods delegate to static helpers that take the raw long.
 */
package cache.model;

import app.interop.Utils;

public final class RoomId {
    public final long value;

    public RoomId(long j) {
        this.value = j;
    }

    /**
     * Compares two raw values, giving the same answer as equals on two RoomIds that hold them.
     */
    public static final boolean isSame(long arg0, long arg1) {
        return arg0 == arg1;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof RoomId) && this.value == ((RoomId) obj).value;
    }

    @Override
    public final int hashCode() {
        return RoomId.hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return RoomId.toString_impl(this.value);
    }

    public static int hashCode_impl(long obj) {
        // Folds the high 32 bits into the low ones; for example, a value of 1L << 32 hashes to 1.
        return (int) (obj ^ obj >>> 32);
    }

    public static String toString_impl(long obj) {
        return Utils.concatWithLong(obj, "RoomId(value=", ")");
    }
}
