/*
 * ViewAction carrying a single position; equality and hashing follow it.
 */
package app.copy

import app.chart.model.Position

data class CloseTrade(
    val trade: Position
) : ViewAction
