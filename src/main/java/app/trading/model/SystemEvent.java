/*
 * Marker subtype of Event, separate from UserEvent, with no members.
 */
package app.trading.model;

public interface SystemEvent extends Event {
}
