/*
 * Kinds of chart source; ChartConfig maps each one to a path and a set of periods.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

enum class ChartType {
    Instrument,
    Profile,
    Trader
}
