/*
 * A flow state wrapping ProfitabilityData, printed as Portfolio(state=...).
 */
package app.flow5

import profitability.ProfitabilityData

data class PortfolioState(val state: ProfitabilityData) : FlowState {
    override fun toString(): String = "Portfolio(state=$state)"
}
