/*
 * Marker interface with no members, extended by UserEvent and SystemEvent.
 */
package app.trading.model;

public interface Event {
}
