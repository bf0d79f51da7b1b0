/*
 * Screen value holding only a TradesViewModel, which doubles as its root component.
 */
package app.copy

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trades.TradesViewModel

data class MainScreen(
    val viewModel: TradesViewModel,
) : CopyingEvent,
ScreenComponent {
    override  val rootComponent : ViewModel? get() = viewModel

    /**
     * Label omits the Screen suffix.
     */
    override fun toString(): String = "Main(viewModel=$viewModel)"
}
