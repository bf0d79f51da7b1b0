/*
 * Totals for referral activity: activations, held and received amounts, and links.
 */
package app.competition

import currency2.Money

data class GeneralStatistics(
    val activations: Long,
    val amountHold: Money,
    val amountReceived: Money,
    val copyLink: String?,
    val conditionsLink: String
)
