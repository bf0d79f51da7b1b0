/*
 * Bundles a method, optional purse, transfer kind and form for submitting a withdrawal.
 */
package app.withdrawal

import app.form3.Form

data class SubmitWithdrawalFormParams(
    val method: String,
    val purse: String?,
    val inPaymentCurrency: TransferKind,
    val form: Form,
)
