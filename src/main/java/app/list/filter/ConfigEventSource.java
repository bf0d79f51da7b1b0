/*
 * Marker interface that extends Event and declares no members of its own.
 */
package app.list.filter;

import app.navigation9.Event;

public interface ConfigEventSource extends Event {}
