/*
 * A flow state wrapping a TraderIdentity, printed as Traders(state=...).
 */
package app.flow5

import app.screen.content.TraderIdentity

data class TradersState(val state: TraderIdentity) : FlowState {
    override fun toString(): String = "Traders(state=$state)"
}
