/*
 * Common supertype for copying screen events, extending the navigation Event.
 */
package app.copy;

import app.navigation9.Event;

public interface CopyingEvent extends Event {
}
