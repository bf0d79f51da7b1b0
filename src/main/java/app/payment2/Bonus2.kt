/*
 * Optional bonus amount and terms; either may be null.
 */
package app.payment2

data class Bonus(
    val amount: String?,
    val terms: String?,
)
