/*
 * Screen value pairing positions with a TradeSummaryModel, returned as its root component.
 */
package app.copy

import app.chart.model.Position
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.ui.compose4.TradeSummaryModel

data class CloseAllTradesScreen(
    val trades: List<Position>,
    val viewModel: TradeSummaryModel
) : CopyingEvent,
ScreenComponent {
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix.
     */
    override fun toString(): String =
        "CloseAllTrades(trades=$trades, viewModel=$viewModel)"
}
