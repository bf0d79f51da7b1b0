/*
 * Wraps a ReceiveScreen as a deposit screen component, returning it as the screen's view model and
 * naming it in toString.
 */
package app.deposit.ui

import app.coroutine.ViewModel
import app.deposit.ReceiveScreen
import app.navigation9.ScreenComponent

data class CryptoDepositState(
    val viewModel: ReceiveScreen,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "CryptoDeposit(viewModel=$viewModel)"
}
