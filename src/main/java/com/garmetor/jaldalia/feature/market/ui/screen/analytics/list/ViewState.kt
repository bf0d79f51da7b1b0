/*
 * Holds the immutable state the analytics list screen renders: its items, refresh flag, next-page
 * loading status and market tab.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.analytics.list

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Only tab has no default, so every construction must supply it.
 */
@Immutable
data class ViewState(
    val analyticsList: List<Analytics> = emptyList(),
    val refreshingInProgress: Boolean = false,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val tab: MarketTab
)
