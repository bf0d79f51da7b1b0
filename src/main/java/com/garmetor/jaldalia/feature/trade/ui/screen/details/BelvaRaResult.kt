/*
 * Closed set of results this screen can emit, currently only a fullscreen-chart request.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details

import androidx.compose.runtime.Immutable

@Immutable
sealed interface BelvaRaResult {
    @Immutable
    data object FullscreenChart : BelvaRaResult
}
