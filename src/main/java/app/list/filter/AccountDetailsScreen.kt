/*
 * Binds an Account2 to its AccountDetailsViewModel; as a data class, two instances are equal only
 * when account and viewModel both match.
 */
package app.list.filter

import app.account5.Account2
import app.navigation9.ScreenComponent
import app.trading.intent.AccountDetailsViewModel

data class AccountDetailsScreen(
    val account: Account2,
    override val viewModel: AccountDetailsViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "AccountDetails(account=$account, viewModel=$viewModel)"
}
