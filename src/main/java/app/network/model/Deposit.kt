/*
 * Describes a deposit method whose networks are nested Deposit entries of the same type.
 * isAvailableIn can swap in a matching entry from DepositMethods before it checks that entry's
 * flags.
 */
package app.network.model

data class Deposit(
    val walletId: String?,
    val method: String,
    val methodType: ChatKind?,
    val name: String,
    val networkName: String?,
    val commission: String,
    val number: String?,
    val enable: Boolean,
    val iconUrl: String,
    val minAmount: String,
    val walletInfo: WalletInfo?,
    val savedCardsEnabled: Boolean,
    val networks: List<Deposit>
) {
    // True when the matching method is disabled, or when it has networks of which none is enabled.
    fun isAvailableIn(methods: DepositMethods?): Boolean {
        // The lookup only runs when walletId is non-blank and methods is given. Matching is by
        // method, first among allTypes entries that are Deposit, then among favourite, and
        // otherwise this.
        val details =
            if (!walletId.isNullOrBlank() && methods != null) {
                methods.allTypes
                    .asSequence()
                    .mapNotNull { it as? Deposit }
                    .firstOrNull { it.method == method }
                    ?: methods.favourite.firstOrNull { it.method == method } ?: this
            } else this
        if (!details.enable) return true
        // Own networks are used first, then resolveMethods. An empty result gives false, so a
        // method with no networks counts as available.
        val banks = details.networks.ifEmpty { methods?.resolveMethods(details) ?: emptyList() }
        return banks.isNotEmpty() && banks.any { it.enable }.not()
    }
}
