/*
 * Traders split by availability, an optional trades summary, and a loading flag.
 */
package app.cabinet.amount

import app.chart.model.TradesSummary

data class ViewState(
    val availableTraders: List<CopyTrader>,
    val unavailableTraders: List<CopyTrader>,
    val summary: TradesSummary?,
    val isLoading: Boolean
)
