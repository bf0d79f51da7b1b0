/*
 * Trades intent carrying the single Position the change applies to.
 */
package app.trades

import app.chart.model.Position

data class ChangeTrade(
    val trade: Position,
) : TradesIntent
