/*
 * A promo action carrying one signals TabSpec, printed as Signals(tab=...).
 */
package app.calendar2

import app.signals.TabSpec

data class SignalsState(val tab: TabSpec) : PromoAction {
    override fun toString(): String = "Signals(tab=$tab)"
}
