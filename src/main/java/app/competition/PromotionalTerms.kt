/*
 * Deposit and receive amounts as Money, with the friend bonus as a plain BigDecimal.
 */
package app.competition

import java.math.BigDecimal

import currency2.Money

data class PromotionalTerms(
    val deposit: Money,
    val receive: Money,
    val friendBonus: BigDecimal
)
