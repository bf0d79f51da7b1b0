/*
 * Wraps an optional withdrawal amount as state, printed as State(withdrawalAmount=...).
 */
package trader.profile

import app.finance.WithdrawalAmount

data class WithdrawalState(
    val withdrawalAmount: WithdrawalAmount?
) {
    override fun toString(): String = "State(withdrawalAmount=$withdrawalAmount)"
}
