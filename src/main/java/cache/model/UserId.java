/*
 * Wraps a long id so that equality, hashing and printing depend only on that value. The instance
 * methods delegate to static helpers that take the raw long, and of is a factory that builds a new
 * instance.
 */
package cache.model;

import app.interop.Utils;

public final class UserId {
    public final long value;

    public UserId(long j) {
        this.value = j;
    }

    public static final UserId of(long j) {
        return new UserId(j);
    }

    /**
     * Compares two raw values, matching equals for two UserIds that hold them.
     */
    public static final boolean isSame(long arg0, long arg1) {
        return arg0 == arg1;
    }

    @Override
    public final boolean equals(Object obj) {
        return equals_impl0(this.value, obj);
    }

    @Override
    public final int hashCode() {
        return UserId.hashCode_impl(this.value);
    }

    @Override
    public final String toString() {
        return UserId.toString_impl(this.value);
    }

    /**
     * Any argument that is not a UserId, including null, gives false because instanceof fails.
     */
    public static boolean equals_impl0(long obj, Object obj2) {
        return (obj2 instanceof UserId) && obj == ((UserId) obj2).value;
    }

    public static int hashCode_impl(long obj) {
        // XORs the high half into the low half; for example, -1L gives 0xFFFFFFFF00000000, which
        // truncates to 0.
        return (int) (obj ^ obj >>> 32);
    }

    public static String toString_impl(long obj) {
        return Utils.concatWithLong(obj, "UserId(value=", ")");
    }
}
