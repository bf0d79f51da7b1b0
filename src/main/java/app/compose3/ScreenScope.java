/*
 * Marker interface with no members of its own that extends Event.
 */
package app.compose3;

import app.navigation9.Event;

public abstract interface ScreenScope extends Event {
}
