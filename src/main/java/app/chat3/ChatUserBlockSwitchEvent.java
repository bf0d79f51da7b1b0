/*
 * Immutable event pairing a user id with a blocked flag. The id is compared, hashed and printed
 * through the cache.model.UserId helpers. Two events are equal only when UserId.isSame holds and
 * the flags match.
 */
package app.chat3;

public final class ChatUserBlockSwitchEvent {
    public final long userId;
    public final boolean blocked;

    public ChatUserBlockSwitchEvent(long userId, boolean blocked) {
        this.userId = userId;
        this.blocked = blocked;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatUserBlockSwitchEvent)) return false;
        ChatUserBlockSwitchEvent other = (ChatUserBlockSwitchEvent) o;

        if (!cache.model.UserId.isSame(this.userId, other.userId)) return false;
        if (this.blocked != other.blocked) return false;
        return true;
    }

    public final int hashCode() {
        int result = cache.model.UserId.hash(this.userId);
        // Same true/false constants as Boolean.hashCode, combined with the id hash by multiplying
        // by 31.
        result = (result * 31) + (this.blocked ? 1231 : 1237);
        return result;
    }

    public final String toString() {
        return "ChatUserBlockSwitchEvent" + "(id=" + cache.model.UserId.describe(this.userId) + ", blocked=" + this.blocked + ")";
    }
}
