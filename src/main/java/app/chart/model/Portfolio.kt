/*
 * Groups pending, opened and copied trades with nullable summaries for active and copying trades;
 * the first two lists are mutable ArrayLists.
 */
package app.chart.model

data class Portfolio(
    @JvmField val pendingTrades: ArrayList<PendingOrder>,
    @JvmField val openedTrades: ArrayList<Position>,
    @JvmField val copyingTrades: List<TradeOrder>,
    @JvmField val activeTradesSummary: TradesSummary?,
    @JvmField val copyingTradesSummary: TradesSummary?,
)
