/*
 * Another member-less Event subtype, distinct from OverviewAction only by type.
 */
package app.screens2;

import app.navigation9.Event;

public interface OverviewEvent extends Event {
}
