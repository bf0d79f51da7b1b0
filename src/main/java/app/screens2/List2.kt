/*
 * Wraps a TradeStateFactory as an OverviewEvent screen whose rootComponent is that factory. Its
 * toString prints the name List rather than List2.
 */
package app.screens2

import accountfilter.TradeStateFactory
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

internal data class List2(
    val viewModel: TradeStateFactory
) : OverviewEvent, ScreenComponent {
    override val rootComponent: ViewModel
        get() = viewModel

    override fun toString(): String = "List(viewModel=$viewModel)"
}
