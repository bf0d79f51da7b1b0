/*
 * Wraps a long room id as a value whose equality, hashing and text form all come from that one
 * number.
 */
package app.trading;

import app.interop.Utils;

public final class RoomId {
    public final long value;

    public RoomId(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits; otherwise only another RoomId with the same value is equal.
        if (this != obj) {
            return (obj instanceof RoomId) && this.value == ((RoomId) obj).value;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Passes the value with the RoomId(value= prefix and ) suffix to Utils.concatWithLong.
        return Utils.concatWithLong(this.value, "RoomId(value=", ")");
    }
}
