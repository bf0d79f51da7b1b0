/*
 * Chooses a chart header: none, or settings with an optional composable headline that defaults to
 * null when omitted.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChartHeader {

    @Immutable
    data object None : ChartHeader

    @Immutable
    data class Settings(
        val headline: (@Composable () -> Unit)? = null
    ) : ChartHeader
}
