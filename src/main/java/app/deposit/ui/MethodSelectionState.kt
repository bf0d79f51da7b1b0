/*
 * Wraps a WalletViewModel as a deposit screen component, returning it as the screen's view model
 * and naming it in toString.
 */
package app.deposit.ui

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.wallet.screen.WalletViewModel

data class MethodSelectionState(
    val viewModel: WalletViewModel,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "MethodSelection(viewModel=$viewModel)"
}
