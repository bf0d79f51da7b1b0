/*
 * Immutable ViewAction value carrying a list of positions; equality compares that list.
 */
package app.copy

import app.chart.model.Position

data class CancelAllPendingTrades(
    val trades: List<Position>
) : ViewAction
