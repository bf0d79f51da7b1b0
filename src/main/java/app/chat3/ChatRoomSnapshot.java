/*
 * Adds a UserRole and a member count to the ChatRoomDetails accessors.
 */
package app.chat3;

public interface ChatRoomSnapshot extends ChatRoomDetails {
    public abstract UserRole getRole();

    public abstract int getMemberCount();
}
