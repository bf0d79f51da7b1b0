/*
 * Holds one titled rate value, listed among an agent's commission rates.
 */
package app.finance

internal data class Rate(
    val title: String,
    val value: String
)
