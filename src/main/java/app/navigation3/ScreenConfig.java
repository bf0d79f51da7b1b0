/*
 * Extends Event and adds no members of its own.
 */
package app.navigation3;

import app.navigation9.Event;

public interface ScreenConfig extends Event {
}
