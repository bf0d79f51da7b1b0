/*
 * Holds a title and description pair, used as an agent's optional information.
 */
package app.finance

internal data class Information(
    val title: String,
    val description: String
)
