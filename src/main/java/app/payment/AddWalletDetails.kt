/*
 * Holds a payment method name and its WalletViewModel as a CacheEntry screen whose root ViewModel
 * is that model.
 */
package app.payment

import app.coroutine.ViewModel
import app.coroutines2.WalletViewModel
import app.navigation9.ScreenComponent

/**
 * Data-class equality compares method and viewModel together.
 */
data class AddWalletDetails(
    val method: String,
    private val viewModel: WalletViewModel
) : CacheEntry, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    // Printed under the short entry name.
    override fun toString() = "AddWallet(method=$method, viewModel=$viewModel)"
}
