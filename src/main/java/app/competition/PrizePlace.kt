/*
 * Ties one prize amount to the short list of users winning it.
 */
package app.competition

import currency2.Money

data class PrizePlace(
    val prize: Money,
    val winners: CompetitionUserShortList
)
