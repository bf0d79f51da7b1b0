/*
 * Holds an AccountItem named tab and a TradersViewModel used as rootComponent; toString prints
 * both under the Traders label.
 */
package app.navigation3

import app.ralvovo.model.AccountItem
import app.coroutine.ViewModel
import app.flow.coroutines.TradersViewModel
import app.navigation9.ScreenComponent

data class TradersScreen(
    @JvmField val tab: AccountItem,
    @JvmField val viewModel: TradersViewModel,
) : Presenter, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel

    override fun toString(): String = "Traders(tab=$tab, viewModel=$viewModel)"
}
