/*
 * Value record of withdrawal amounts as strings; only minAmount and inPaymentCurrency are
 * non-null.
 */
package app.withdrawal

data class WithdrawalInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?,
    val minAmount: String,
    val amount: String?,
    val transfer: String?,
    val inPaymentCurrency: TransferKind
)
