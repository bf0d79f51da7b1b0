/*
 * Chart drawing styles with string codes; fromValue returns null for unknown or differently cased
 * codes.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

enum class ChartView(val value: String) {
    Candles("candles"),
    Line("line");

    companion object {
        fun fromValue(value: String): ChartView? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
