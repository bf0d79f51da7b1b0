/*
 * Holds optional card number and expiry plus scan progress and completion.
 */
package app.cardscan

data class AggregatedScan(
    val number: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?,
    val progress: Float,
    val completed: Boolean,
)
