/*
 * Holds the chart screen's state: a ChartConfig, which is null by default.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.chart

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig

@Immutable
data class ViewState(
    val config: ChartConfig? = null,
)
