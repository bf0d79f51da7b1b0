/*
 * Cache entry wrapping a Deposit method; toString uses the short "TopUp" prefix.
 */
package app.feature

import app.network.model.Deposit

data class TopUpAction(val method: Deposit) : CacheEntry {
    override fun toString(): String = "TopUp(method=$method)"
}
