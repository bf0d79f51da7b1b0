/*
 * Wraps a TradeStateFactory so it can serve as both a FilterMarker and a ScreenComponent, handing
 * it out as the root ViewModel; equality and hashing rest only on that single viewModel.
 */
package app.zalmevik.state

import accountfilter.TradeStateFactory
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

class AccountsWithViewModel(val viewModel: TradeStateFactory) : FilterMarker,
    ScreenComponent {

    override fun getRootComponent(): ViewModel = viewModel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountsWithViewModel) return false

        if (viewModel != other.viewModel) return false

        return true
    }

    /**
     * The hash is the viewModel's hash alone, which keeps it in step with equals.
     */
    override fun hashCode(): Int {
        return viewModel.hashCode()
    }

    override fun toString(): String {
        return "Accounts(viewModel=$viewModel)"
    }

}
