/*
 * Wraps a PaymentMethodsViewModel as a deposit screen component, returning it as the screen's view
 * model and naming it in toString.
 */
package app.deposit.ui

import app.coroutine.ViewModel
import app.crypto.PaymentMethodsViewModel
import app.navigation9.ScreenComponent

data class CryptoNetworkSelectionState(
    val viewModel: PaymentMethodsViewModel,
) : DepositScreen, ScreenComponent {
    override fun screenViewModel(): ViewModel = viewModel

    override fun toString(): String = "CryptoNetworkSelection(viewModel=$viewModel)"
}
