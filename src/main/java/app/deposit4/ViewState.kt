/*
 * Holds an immutable deposit snapshot: account number, balance, amount, replacement amounts,
 * progress and success flags.
 */
package app.deposit4

import account.model.Balance
import app.common.model.ChartData

data class ViewState(
    val demoAccountNumber: String?,
    val depositInProgress: Boolean,
    val balance: Balance?,
    val amount: ChartData,
    val amountReplacements: List<Any?>,
    val isDepositSuccessful: Boolean,
)
