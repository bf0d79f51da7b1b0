/*
 * Holds the chart configuration, which is null until trader details first arrive.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.chart.domain.entity.ChartConfig

@Immutable
data class ViewState(
    val config: ChartConfig? = null,
)
