package app.payment

/**
 * Scope for adding a wallet; scopes with equal method strings are equal.
 */
data class AddWalletMethod(
    val method: String,
) : AppScope {
    // Printed under the short entry name.
    override fun toString() = "AddWallet(method=$method)"
}
