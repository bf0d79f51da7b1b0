/*
 * Cache entry carrying the wallet Id whose card is to be verified.
 */
package app.feature

import app.finance.model.Id

data class VerifyCardAction(val walletId: Id) : CacheEntry {
    override fun toString(): String = "VerifyCard(walletId=$walletId)"
}
