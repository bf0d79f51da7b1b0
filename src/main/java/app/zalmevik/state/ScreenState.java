/*
 * Marker interface for screen states; it adds nothing beyond Event.
 */
package app.zalmevik.state;

import app.navigation9.Event;

public interface ScreenState extends Event {
}
