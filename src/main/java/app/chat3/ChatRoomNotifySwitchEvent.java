/*
 * Immutable event pairing a room id with a notifications-enabled flag. The id is compared, hashed
 * and printed through the cache.model.RoomId helpers. Two events are equal only when RoomId.isSame
 * holds and the flags match.
 */
package app.chat3;

public final class ChatRoomNotifySwitchEvent {
    public final long roomId;
    public final boolean enabled;

    public ChatRoomNotifySwitchEvent(long roomId, boolean enabled) {
        this.roomId = roomId;
        this.enabled = enabled;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatRoomNotifySwitchEvent)) return false;
        ChatRoomNotifySwitchEvent other = (ChatRoomNotifySwitchEvent) o;

        if (!cache.model.RoomId.isSame(this.roomId, other.roomId)) return false;
        if (this.enabled != other.enabled) return false;
        return true;
    }

    public final int hashCode() {
        int result = cache.model.RoomId.hash(this.roomId);
        // Same true/false constants as Boolean.hashCode, folded in with the usual factor of 31.
        result = (result * 31) + (this.enabled ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        return "ChatRoomNotifySwitchEvent" + "(id=" + cache.model.RoomId.describe(this.roomId) + ", enabled=" + this.enabled + ")";
    }
}
