/*
 * Read-only view of one chat list entry: pin position, id and unread count.
 */
package app.state;

public interface ChatEntry {
    int getPinnedIndex();
    String getId();
    int getUnreadCount();
}
