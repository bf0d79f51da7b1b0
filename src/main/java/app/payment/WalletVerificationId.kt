package app.payment

import app.wallet.WalletId

/**
 * Scope keyed only by walletId, so equal ids give equal scopes.
 */
data class WalletVerificationId(
    val walletId: WalletId
) : AppScope {
    // Printed under the short entry name.
    override fun toString() = "WalletVerification(walletId=$walletId)"
}
