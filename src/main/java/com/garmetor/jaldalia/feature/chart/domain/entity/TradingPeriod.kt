/*
 * Pairs each trading period with its string code; fromValue returns the exact-matching period, or
 * null for unknown codes.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

enum class TradingPeriod(val value: String) {
    D1("1d"),
    D7("7d"),
    M1("1m"),
    M3("3m"),
    M6("6m"),
    Y1("1y");

    companion object {
        fun fromValue(value: String): TradingPeriod? = entries.find { it.value == value }
    }
}
