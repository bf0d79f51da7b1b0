/*
 * Value wrapper around a raw long room id. Equality, hashing and text form all go through RoomId's
 * static helpers, so two instances holding the same id compare equal and hash alike.
 */
package room.creation;

import cache.model.RoomId;

public final class CreatedRoomId {
    public final long roomId;

    public CreatedRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedRoomId)) {
            return false;
        }
        CreatedRoomId other = (CreatedRoomId) obj;
        // Compares ids through RoomId.equalsImpl, not with ==, so equality stays consistent with
        // hashImpl below.
        if (!RoomId.equalsImpl(this.roomId, other.roomId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return RoomId.hashImpl(this.roomId);
    }

    @Override
    public final String toString() {
        // The text form is Created(roomId=...), with the id rendered by RoomId.toString.
        return "Created(roomId=" + RoomId.toString(this.roomId) + ")";
    }
}
