/*
 * Chooses a chart footer: none, or a period footer carrying its expand-click callback.
 */
package com.garmetor.jaldalia.feature.chart.ui

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChartFooter {

    @Immutable
    data object None : ChartFooter

    @Immutable
    data class Period(
        val onExpandClick: () -> Unit
    ) : ChartFooter
}
