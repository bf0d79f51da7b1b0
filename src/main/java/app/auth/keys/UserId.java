/*
 * Wraps a long user id and exposes static equality, hash and text helpers that the long-based key
 * classes reuse.
 */
package app.auth.keys;

import app.interop.Utils;

public final class UserId {
    public final long value;

    public UserId(long j) {
        this.value = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static int hashValue(long j) {
        // Folds the high half into the low half: 2^32+2 gives 1 ^ 2 = 3, and -1 gives 0.
        return (int) (j ^ (j >>> 32));
    }

    public static String asString(long j) {
        return Utils.concatWithLong(j, "UserId(value=", ")");
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof UserId) && this.value == ((UserId) obj).value;
    }

    @Override
    public int hashCode() {
        return hashValue(this.value);
    }

    @Override
    public String toString() {
        return asString(this.value);
    }
}
