/*
 * Holds a card number and expiry month and year, each possibly null.
 */
package card.scan

data class RecognizedCard(
    val number: String?,
    val expiryMonth: Int?,
    val expiryYear: Int?
)
