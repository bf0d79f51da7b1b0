/*
 * Groups the data behind a deposit form; its form is app.form3.Form, not this package's Form, and
 * agent and banks may be null.
 */
package app.network.model

import app.form3.Form
import app.finance.Agent

data class DepositForm(val form: Form, val info: Information, val amounts: PreselectedAmounts, val agent: Agent?, val banks: List<Bank>?)
