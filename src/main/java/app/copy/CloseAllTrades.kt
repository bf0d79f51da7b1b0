/*
 * ViewAction carrying a list of positions; equality compares that list.
 */
package app.copy

import app.chart.model.Position

data class CloseAllTrades(
    val trades: List<Position>
) : ViewAction
