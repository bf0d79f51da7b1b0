/*
 * Wallet details: a description, an optional purse and an optional card verification status.
 */
package app.network.model

data class WalletInfo(
    val description: String,
    val purse: String?,
    val cardStatus: VerificationStatus?
)
