/*
 * Screen action whose account module is returned as the root view model of the screen.
 */
package app.account.flow

import app.account.AccountModule
import app.coroutine.ViewModel
import app.navigation9.ScreenComponent

internal data class LinkedAccounts(private val viewModel: AccountModule) : ActionContract, ScreenComponent {
    override val rootComponent: ViewModel get() = viewModel
}
