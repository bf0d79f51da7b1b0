/*
 * Immutable event pairing a room id with a joined flag. The id is compared, hashed and printed
 * through the cache.model.RoomId helpers rather than as a raw long. Two events are equal only when
 * RoomId.isSame holds and the flags match.
 */
package app.chat3;

public final class ChatRoomJoinedSwitchEvent {
    public final long roomId;
    public final boolean joined;

    public ChatRoomJoinedSwitchEvent(long roomId, boolean joined) {
        this.roomId = roomId;
        this.joined = joined;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatRoomJoinedSwitchEvent)) return false;
        ChatRoomJoinedSwitchEvent other = (ChatRoomJoinedSwitchEvent) o;

        if (!cache.model.RoomId.isSame(this.roomId, other.roomId)) return false;
        if (this.joined != other.joined) return false;
        return true;
    }

    public final int hashCode() {
        int result = cache.model.RoomId.hash(this.roomId);
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the flag is
        // mixed in the standard way.
        result = (result * 31) + (this.joined ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        return "ChatRoomJoinedSwitchEvent" + "(id=" + cache.model.RoomId.describe(this.roomId) + ", joined=" + this.joined + ")";
    }
}
