/*
 * Value key for a room: an id together with the ChatTargetType it is opened as, so the same id
 * under two types gives two distinct keys.
 */
package app.dradalio;

import app.chat3.ChatTargetType;

public final class RoomKey {
    public final long id;

    public final ChatTargetType roomOpenType;

    public RoomKey(long j, ChatTargetType chatTargetType) {
        this.id = j;
        this.roomOpenType = chatTargetType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomKey)) {
            return false;
        }
        RoomKey roomKey = (RoomKey) obj;
        return this.id == roomKey.id && this.roomOpenType == roomKey.roomOpenType;
    }

    @Override
    public final int hashCode() {
        // Folds the id the way Long.hashCode does, multiplies by 31 and adds the type's hash; a
        // null roomOpenType makes this throw, though equals tolerates it.
        return this.roomOpenType.hashCode() + ((int) (this.id ^ (this.id >>> 32))) * 31;
    }

    @Override
    public final String toString() {
        long j = this.id;
        ChatTargetType chatType = this.roomOpenType;
        return "Room(id=" + j + ", roomOpenType=" + chatType + ")";
    }
}
