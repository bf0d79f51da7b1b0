/*
 * Wraps a TraderIdentity as a ScreenDestination; toString prints Traders(state=...) without the
 * class name's suffix.
 */
package app.screens2

import app.screen.content.TraderIdentity

data class TradersState2(val state: TraderIdentity) : ScreenDestination {
    override fun toString(): String = "Traders(state=$state)"
}
