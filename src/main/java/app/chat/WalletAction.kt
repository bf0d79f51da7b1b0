/*
 * Wraps one Wallet as a SourceHolder that prints as Wallet(wallet=...).
 */
package app.chat

import app.finance.model.Wallet

internal data class WalletAction(val wallet: Wallet) : SourceHolder {
    override fun toString(): String = "Wallet(wallet=$wallet)"
}
