/*
 * Marker event carrying a ProfitabilityState; equality and hash code use only that state, so
 * events with equal states compare equal.
 */
package app.screens2

import profitability.ProfitabilityState

class PortfolioEvent(val state: ProfitabilityState) : Marker {
    override fun toString(): String = "Portfolio(state=$state)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.screens2.PortfolioEvent) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }
}
