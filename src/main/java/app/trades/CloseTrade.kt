/*
 * Trades intent carrying exactly one Position to close.
 */
package app.trades

import app.chart.model.Position

data class CloseTrade(
    val trade: Position,
) : TradesIntent
