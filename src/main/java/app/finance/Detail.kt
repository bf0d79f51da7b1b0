/*
 * Holds one titled text value, stored in lists such as a bank's details.
 */
package app.finance

internal data class Detail(
    val title: String,
    val value: String
)
