package app.ui.compose4

import app.chart.model.TradesSummary
import app.trade.ui2.TradeItem
import currency2.Money

/**
 * UI state with the available and unavailable trades, their summary and totals.
 */
data class ViewState(
    val availableTrades: List<TradeItem>,
    val unavailableTrades: List<TradeItem>,
    val summary: TradesSummary?,
    val totalCommission: Money?,
    val totalSwap: Money?,
    val isLoading: Boolean,
)
