/*
 * Marker for room route states; it adds nothing to Event.
 */
package app.rooms;

import app.navigation9.Event;

public interface RoomState extends Event {
}
