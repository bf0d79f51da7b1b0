/*
 * Wraps a long session id with value equality; its static helpers let the other result classes
 * hash and print ids the same way.
 */
package app.auth5;

import app.interop.Utils;

public final class AuthSessionId {

    public final long value;

    public AuthSessionId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthSessionId && value == ((AuthSessionId) other).value;
    }

    @Override
    public int hashCode() {
        return hashLong(value);
    }

    /**
     * XORs the high 32 bits into the low ones, as Long.hashCode does; for example 2^32 + 1 hashes
     * to 0.
     */
    public static int hashLong(long v) {
        return (int) (v ^ (v >>> 32));
    }

    @Override
    public String toString() {
        return toDisplayString(value);
    }

    public static String toDisplayString(long v) {
        return Utils.concatWithLong(v, "AuthSessionId(value=", ")");
    }
}
