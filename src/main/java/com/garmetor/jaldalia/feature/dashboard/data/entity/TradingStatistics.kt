/*
 * Holds an instrument's price, volatility, optional trend, popularity and chart values.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

data class TradingStatistics(
    val price: Double,
    val volatility: Double,
    val trend: Double?,
    val popularity: Double,
    val chart: List<Double>
)
