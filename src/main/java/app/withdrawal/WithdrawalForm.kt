/*
 * Bundles a Form with its WithdrawalInformation, an optional Agent and an optional bank list.
 */
package app.withdrawal

import app.finance.Agent
import app.form3.Form

data class WithdrawalForm(
    val form: Form,
    val info: WithdrawalInformation,
    val agent: Agent?,
    val banks: List<String>?
)
