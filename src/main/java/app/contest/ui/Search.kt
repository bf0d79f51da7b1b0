/*
 * A navigation event and screen component whose root is the wrapped TradeViewModel.
 */
package app.contest.ui

import app.globalsearch.TradeViewModel
import app.navigation9.Event
import app.navigation9.ScreenComponent

data class Search constructor(
    val viewModel: TradeViewModel,
) : Event, ScreenComponent {

    override val rootComponent get() = viewModel
}
