/*
 * Marker subtype of Event; it declares no members of its own.
 */
package app.deposit.ui;

import app.navigation9.Event;

public interface NavigationTarget extends Event {}
