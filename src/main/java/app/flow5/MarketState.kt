/*
 * A flow state wrapping a UiMarker, printed as Market(state=...).
 */
package app.flow5

import my.UiMarker

data class MarketState(val state: UiMarker) : FlowState {
    override fun toString(): String = "Market(state=$state)"
}
