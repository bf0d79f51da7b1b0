/*
 * Keeps a WalletAction mode with its PaymentMethodsViewModel as a CacheEntry screen whose root is
 * that view model.
 */
package app.payment

import app.coroutine.ViewModel
import app.crypto.PaymentMethodsViewModel
import app.crypto.WalletAction
import app.navigation9.ScreenComponent

data class CryptoNetworkSelection(
    val mode: WalletAction,
    private val viewModel: PaymentMethodsViewModel
) : CacheEntry, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel
}
