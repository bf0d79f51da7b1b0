package com.garmetor.jaldalia.feature.dashboard.data.entity

import java.util.ArrayList

/**
 * Only trend may be null; generated equality compares chart element by element, as ArrayList
 * equality does.
 */
data class TradingStatistics2(
    val price: Double,
    val volatility: Double,
    val trend: Double?,
    val popularity: Double,
    val chart: ArrayList<Double>,
) {
    // Printed under the name "TradingStatistics" rather than the class name.
    override fun toString(): String =
        "TradingStatistics(price=$price, volatility=$volatility, trend=$trend, popularity=$popularity, chart=$chart)"
}
