/*
 * Promotion terms: deposit and receive money amounts plus a friend bonus value.
 */
package app.referral

import currency2.Money
import java.math.BigDecimal

data class PromotionalTerms(
    val deposit: Money,
    val receive: Money,
    val friendBonus: BigDecimal
)
