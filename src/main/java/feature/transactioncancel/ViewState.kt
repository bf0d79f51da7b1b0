/*
 * Holds the UI state of the transaction-cancel screen: loading, the wallet, and whether repeating
 * a transaction is offered or in progress.
 */
package feature.transactioncancel

import app.finance.model.Wallet

data class ViewState(
    val loading: Boolean,
    val wallet: Wallet?,
    val repeatActionIsAvailable: Boolean,
    val getRepeatTransactionMethodIsInProgress: Boolean,
) {
    /**
     * Writes every field in constructor order as name=value pairs.
     */
    override fun toString(): String = buildString {
        append("ViewState(loading=")
        append(loading)
        append(", wallet=")
        append(wallet)
        append(", repeatActionIsAvailable=")
        append(repeatActionIsAvailable)
        append(", getRepeatTransactionMethodIsInProgress=")
        append(getRepeatTransactionMethodIsInProgress)
        append(")")
    }
}
