/*
 * Holds the source and target accounts and the optional amount for a transfer-info request.
 */
package app.transfer

public data class GetInternalTransferInfoParams(
    val accountFrom: String,
    val accountTo: String,
    val amount: String?,
)
