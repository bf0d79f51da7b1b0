/*
 * Carries a transfer's account currency, commission and total amount, each one optional text.
 */
package app.transfer

public data class InternalTransferInfo(
    val accountCurrency: String?,
    val commission: String?,
    val totalAmount: String?
)
