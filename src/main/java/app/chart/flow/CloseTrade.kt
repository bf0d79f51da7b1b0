/*
 * Wraps the Position to be closed as a TradeAction value.
 */
package app.chart.flow

import app.chart.model.Position

data class CloseTrade(val trade: Position) : TradeAction
