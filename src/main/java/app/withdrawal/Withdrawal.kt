/*
 * Models one withdrawal method, whose networks list holds nested Withdrawal entries. isSelectable
 * decides whether the method can be chosen, checking it against an optional WithdrawalMethods
 * catalogue when a walletId is present.
 */
package app.withdrawal

data class Withdrawal(
    val walletId: String?,
    val method: String,
    val methodType: WithdrawalMethodType,
    val name: String,
    val networkName: String?,
    val commission: String,
    val description: String?,
    val purse: String?,
    val number: String?,
    val enable: Boolean,
    val iconUrl: String,
    val minAmount: String,
    val cardStatus: VerificationStatus?,
    val cardIsVerified: Boolean?,
    val savedCardsEnabled: Boolean,
    val networks: List<Withdrawal>,
    val regular: Any? = null,
) {
    /**
     * For example, an enabled entry whose networks are one disabled and one enabled gives true; if
     * all its networks are disabled, it gives false.
     */
    fun isSelectable(methods: WithdrawalMethods?): Boolean {
        // A blank walletId or a null catalogue skips the lookup and judges this object as it is.
        val resolved = if (walletId.isNullOrBlank() || methods == null) this else {
            // Only network entries inside allTypes are searched, not the top-level entries.
            // favourite is checked next, and this object is the last fallback.
            methods.allTypes.asSequence().flatMap { it.networks }.firstOrNull { it.method == method }
                ?: methods.favourite.firstOrNull { it.method == method }
                ?: this
        }

        // 👉 核心逻辑：
        // 主入口不可用 => 整个方式不可用
        if (!resolved.enable) return false

        // 👉 判断可用 network
        val availableNetworks = when {
            // With methods null and no own networks, the list is empty, so the final check returns
            // true.
            resolved.networks.isNotEmpty() -> resolved.networks
            else -> methods?.resolveMethods(resolved).orEmpty()
        }

        // 👉 有 network 且全部不可用 => 不可用
        return availableNetworks.isEmpty() || availableNetworks.any { it.enable }
    }
}
