/*
 * Marker interface with no members of its own; implementing it makes a type an Event.
 */
package app.account.flow;

import app.navigation9.Event;

public interface ActionContract extends Event {}
