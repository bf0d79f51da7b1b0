/*
 * Holds a chart's chosen view, period and properties, which default to candles, M1 and an empty
 * list.
 */
package com.garmetor.jaldalia.feature.chart.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class ChartSettings(
    val view: ChartView = ChartView.Candles,
    val selectedPeriod: ChartPeriod = ChartPeriod.M1,
    val properties: List<ChartProperty> = emptyList()
)
