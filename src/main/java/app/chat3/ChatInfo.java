/*
 * Read-only accessors for a chat's id, title, subtitle, avatar URL and creation time.
 */
package app.chat3;

public interface ChatInfo {
    public abstract String getId();

    public abstract String getSubtitle();

    public abstract String getAvatarUrl();

    public abstract long getCreatedAt();

    public abstract String getTitle();
}
