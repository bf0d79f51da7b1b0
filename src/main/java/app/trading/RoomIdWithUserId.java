/*
 * Pairs a room id with a user id as one key: equality and hashing use both, with the user id
 * compared and hashed through UserId. RoomLookupCoroutine reads such keys from chatRoomDetails and
 * chatRoomMessages.
 */
package app.trading;

import app.interop.Utils;
import app.strings.StringConcat;

import cache.model.UserId;

public final class RoomIdWithUserId {
    public final long roomId;
    public final long userId;

    public RoomIdWithUserId(long j, long j2) {
        this.roomId = j;
        this.userId = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RoomIdWithUserId)) {
                return false;
            }
            RoomIdWithUserId roomIdWithUserId = (RoomIdWithUserId) obj;
            // Room ids compare as plain longs; user ids go through UserId.isSame.
            if (this.roomId != roomIdWithUserId.roomId || !UserId.isSame(this.userId, roomIdWithUserId.userId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines with the usual multiplier: the room id's hash times 31, plus the user id's
        // hash.
        int iHashCode = Long.hashCode(this.roomId) * 31;
        return UserId.hash(this.userId) + iHashCode;
    }

    @Override
    public final String toString() {
        // The room id part uses the same call and prefix as RoomId.toString, so both render a room
        // id the same way.
        return StringConcat.concat("RoomIdWithUserId(roomId=", Utils.concatWithLong(this.roomId, "RoomId(value=", ")"), ", userId=", UserId.describe(this.userId), ")");
    }
}
