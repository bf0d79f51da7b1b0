/*
 * Pairs a category account item with its filter view model, which serves as the screen's root
 * component.
 */
package app.zalmevik.state

import app.ralvovo.model.AccountItem
import app.navigation9.ScreenComponent
import app.coroutine.ViewModel
import app.traders.state.FilterViewModel

data class TradersFilter(
    val category: AccountItem,
    val viewModel: FilterViewModel,
) : ScreenComponent, FilterMarker {

    override fun getRootComponent(): ViewModel = viewModel
}
