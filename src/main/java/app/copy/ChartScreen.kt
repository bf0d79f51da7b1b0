/*
 * Screen value wrapping only a ChartViewModel, which also serves as its root component.
 */
package app.copy

import app.chart.screen.ChartViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class ChartScreen(
    val viewModel: ChartViewModel
) : CopyingEvent,
ScreenComponent {
    override val rootComponent : ViewModel? get() = viewModel

    /**
     * Label omits the Screen suffix.
     */
    override fun toString(): String = "Chart(viewModel=$viewModel)"
}
