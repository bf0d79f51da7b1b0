/*
 * A value with its validity flag and an optional Bonus.
 */
package app.payment2

data class State(
    val value: String,
    val isValid: Boolean,
    val bonus: Bonus?
)
