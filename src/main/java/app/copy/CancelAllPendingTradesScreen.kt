/*
 * Navigable screen value pairing a list of positions with the app.screen2 TradeViewModel, which it
 * exposes as its root component.
 */
package app.copy

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.screen2.TradeViewModel

data class CancelAllPendingTradesScreen(
    val trades: List<Position>,
    val viewModel: TradeViewModel
) : CopyingEvent,
ScreenComponent {
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix.
     */
    override fun toString(): String =
        "CancelAllPendingTrades(trades=$trades, viewModel=$viewModel)"
}
