/*
 * Read-only accessors for a room's display data and its pinned, muted, favorite and archived
 * flags. ChatRoomSnapshot extends this interface with a role and a member count.
 */
package app.chat3;

public interface ChatRoomDetails {
    public abstract String getId();

    public abstract String getSubtitle();

    public abstract String getAvatarUrl();

    public abstract long getCreatedAt();

    public abstract boolean isPinned();

    public abstract boolean isMuted();

    public abstract String getTitle();

    public abstract boolean isFavorite();

    public abstract boolean isArchived();
}
