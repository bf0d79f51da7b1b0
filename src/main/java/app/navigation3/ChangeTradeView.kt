/*
 * Binds a position and its chosen trade action to the position view model that serves the edit
 * screen.
 */
package app.navigation3

import app.coroutine.ViewModel
import app.chart.model.Position
import app.navigation9.ScreenComponent
import app.chart.flow.PositionViewModel
import app.chart.flow.TradeAction

data class ChangeTradeView(
    val trade: Position,
    val tab: TradeAction,
    val viewModel: PositionViewModel
) : Presenter, ScreenComponent {
    /**
     * The position view model is the root component.
     */
    override fun getRootComponent(): ViewModel = viewModel

    /**
     * The label leaves out the View suffix, so it matches the destination.
     */
    override fun toString(): String = "ChangeTrade(trade=$trade, tab=$tab, viewModel=$viewModel)"
}
