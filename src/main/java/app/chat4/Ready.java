/*
 * Value object that carries a room id, with equality, hashing and text all routed through RoomId
 * helpers instead of the raw long.
 */
package app.chat4;

import app.animation.SpecialEffectsUtil;

import cache.model.RoomId;

public final class Ready {
    public final long roomId;

    public Ready(long roomId) {
        this.roomId = roomId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Ready)) {
            return false;
        } else if (!RoomId.isSame(roomId, ((Ready) other).roomId)) {
            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        return RoomId.hash(roomId);
    }

    public final String toString() {
        return SpecialEffectsUtil.concat3Builder("Ready(roomId=", RoomId.describe(roomId), ")");
    }
}
