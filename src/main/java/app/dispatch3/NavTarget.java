/*
 * Marker interface that extends Event and declares no members of its own.
 */
package app.dispatch3;

import app.navigation9.Event;

public interface NavTarget
extends Event {
}
