/*
 * Aggregated referral totals: activation count, held and received money, and links.
 */
package app.referral

import currency2.Money

data class GeneralStatistics(
    val activations: Long,
    val amountHold: Money,
    val amountReceived: Money,
    val copyLink: String?,
    val conditionsLink: String
)
