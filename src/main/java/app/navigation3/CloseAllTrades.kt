/*
 * Destination for closing the positions in the supplied list together.
 */
package app.navigation3

import app.chart.model.Position

data class CloseAllTrades(val trades: List<Position>) : Destination
