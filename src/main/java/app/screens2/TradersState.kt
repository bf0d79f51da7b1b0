/*
 * A marker holding a TraderIdentity; its toString shares the Traders label with TradersComponent.
 */
package app.screens2

import app.screen.content.TraderIdentity

internal data class TradersState(
    val state: TraderIdentity
) : Marker {
    override fun toString(): String = "Traders(state=$state)"
}
