/*
 * Screen value holding only a HistoryDetailsViewModel, which doubles as its root component.
 */
package app.copy

import app.coroutine.ViewModel
import app.historydetails.HistoryDetailsViewModel
import app.navigation9.ScreenComponent

data class HistoryDetailsScreen(
    val viewModel: HistoryDetailsViewModel,
) : CopyingEvent,
ScreenComponent {
    override val rootComponent: ViewModel? get() = viewModel

    /**
     * Label drops the Screen suffix.
     */
    override fun toString(): String = "HistoryDetails(viewModel=$viewModel)"
}
