/*
 * Chart periods in ascending order, each with its string code.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

enum class ChartPeriod(val value: String) {
    M1("M1"),
    M5("M5"),
    M15("M15"),
    M30("M30"),
    H1("H1"),
    H4("H4"),
    D1("D1"),
    W1("W1"),
    MN("MN");

    companion object {
        /**
         * The match is case-sensitive, so unknown codes such as "m1" give null.
         */
        fun fromValue(value: String): ChartPeriod? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
