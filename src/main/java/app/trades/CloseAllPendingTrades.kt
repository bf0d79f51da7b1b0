/*
 * Trades intent carrying the list of pending positions to close together.
 */
package app.trades

import app.chart.model.Position

data class CloseAllPendingTrades(
    val trades: List<Position>,
) : TradesIntent
