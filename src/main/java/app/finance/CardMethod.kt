/*
 * Holds a card method's identifier, display name and commission, all as plain strings.
 */
package app.finance

internal data class CardMethod(
    val method: String,
    val name: String,
    val commission: String
)
