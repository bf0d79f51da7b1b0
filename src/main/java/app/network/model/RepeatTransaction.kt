/*
 * A deposit command carrying the transaction that is to be repeated.
 */
package app.network.model

import app.finance.Transaction

data class RepeatTransaction(val transaction: Transaction) : DepositCommand
