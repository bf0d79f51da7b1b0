/*
 * Holds one card's identifier, number and its verified flag.
 */
package account.model

data class Card(
    val id: String,
    val number: String,
    val isVerified: Boolean
)
