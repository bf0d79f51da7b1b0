/*
 * Pairs a Money profit with an untyped list of trades.
 */
package app.chart.model

import currency2.Money

data class TradesPerDay(
    val profit: Money,
    val trades: List<*>
)
