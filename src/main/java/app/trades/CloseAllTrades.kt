/*
 * Trades intent carrying the whole list of positions to close.
 */
package app.trades

import app.chart.model.Position

data class CloseAllTrades(
    val trades: List<Position>,
) : TradesIntent
