/*
 * Adds no members to Event and only groups types under it.
 */
package app.flows;

import app.navigation9.Event;

public interface ChatEffect extends Event {}
