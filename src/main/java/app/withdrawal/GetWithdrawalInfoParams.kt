/*
 * Holds the inputs for a withdrawal info request; purse and currency may be null.
 */
package app.withdrawal

data class GetWithdrawalInfoParams(
    val purse: String?,
    val accountNumber: String,
    val method: String,
    val amount: String,
    val inPaymentCurrency: TransferKind,
    val currency: String?,
)
