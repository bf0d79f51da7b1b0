/*
 * Dispatches on kind: 0 loads wallets for a CacheMode item and returns Unit, while any other kind
 * builds a withdrawal form from an IdentifiedField item.
 */
package app.actions3

import app.document.IdentifiedField
import cache.model.CacheMode

private class ActionHandler(
    private val owner: AddWalletViewModel,
    private val kind: Int,
    private val item: Any?,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> {
            owner.state.loadWallets(item as CacheMode)
            Unit
        }
        else -> owner.state.buildWithdrawalForm(item as IdentifiedField)
    }
}
