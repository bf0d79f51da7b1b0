/*
 * Screen content that carries a single Transaction.
 */
package app.transaction

import app.finance.Transaction

data class TransactionDetails(
    val transaction: Transaction
) : ScreenContent
