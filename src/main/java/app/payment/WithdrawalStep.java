/*
 * Marker type: a navigation Event that declares no members of its own.
 */
package app.payment;

import app.navigation9.Event;

public interface WithdrawalStep extends Event {
}
