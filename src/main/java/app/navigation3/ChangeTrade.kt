/*
 * Destination for editing a position, opened on a chosen trade action.
 */
package app.navigation3

import app.chart.model.Position
import app.chart.flow.TradeAction

data class ChangeTrade(val trade: Position, val tab: TradeAction) : Destination
