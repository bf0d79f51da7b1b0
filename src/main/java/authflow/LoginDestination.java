/*
 * Event subtype with no members of its own.
 */
package authflow;

import app.navigation9.Event;

public interface LoginDestination extends Event {
}
