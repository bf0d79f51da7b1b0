/*
 * An Event subtype with no members; DialogScreen casts each built page to it.
 */
package app.screens2;

import app.navigation9.Event;

public interface FinanceContent extends Event {
}
