/*
 * Holds an optional list of suggested amounts and an optional active value.
 */
package app.network.model

data class PreselectedAmounts(
    val values: List<*>?,
    val active: String?
)
