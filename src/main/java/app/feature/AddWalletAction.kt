/*
 * Cache entry holding a method string; toString drops the "Action" suffix.
 */
package app.feature

data class AddWalletAction(val method: String) : CacheEntry {
    override fun toString(): String = "AddWallet(method=$method)"
}
