/*
 * Filter-screen state; the defaults mean no known traders count, a hidden reset button and no
 * count loader.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.filter

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCount

@Immutable
data class ViewState(
    val tradersCount: TradersCount? = null,
    val showResetButton: Boolean = false,
    val showCountLoading: Boolean = false,
)
