/*
 * Wraps a ChartViewModel as rootComponent, so equality and toString depend only on that view
 * model.
 */
package app.navigation3

import app.chart.ui.ChartViewModel
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

data class SignalsFilterScreen(
    @JvmField val viewModel: ChartViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "SignalsFilter(viewModel=$viewModel)"
}
