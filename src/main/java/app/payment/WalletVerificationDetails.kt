/*
 * Binds a WalletId to its StageScreenModel as a CacheEntry screen, with the model as its root
 * ViewModel.
 */
package app.payment

import app.coroutine.ViewModel
import app.navigation9.ScreenComponent
import app.ui5.StageScreenModel
import app.wallet.WalletId

/**
 * Two entries are equal only when both the wallet id and the model are equal.
 */
data class WalletVerificationDetails(
    val walletId: WalletId,
    private val viewModel: StageScreenModel
) : CacheEntry, ScreenComponent {
    override fun getRootComponent(): ViewModel = viewModel

    // Printed under the short entry name.
    override fun toString() = "WalletVerification(walletId=$walletId, viewModel=$viewModel)"
}
