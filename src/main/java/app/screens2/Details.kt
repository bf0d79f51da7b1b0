/*
 * Pairs an Account2 with its AccountDetailsViewModel as an OverviewEvent screen; rootComponent
 * exposes the view model, and the account is held alongside as data.
 */
package app.screens2

import app.account5.Account2
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.trading.intent.AccountDetailsViewModel

internal data class Details(
    val account: Account2,
    val viewModel: AccountDetailsViewModel
) : OverviewEvent, ScreenComponent {
    override val rootComponent: ViewModel
        get() = viewModel
}
