/*
 * Destination for closing a single position, carried as its trade.
 */
package app.navigation3

import app.chart.model.Position

data class CloseTrade(val trade: Position) : Destination
