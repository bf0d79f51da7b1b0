/*
 * Holds what the history screen renders: load status, history, paging and refresh progress, and a
 * filter flag.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

import androidx.compose.runtime.Immutable

import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeHistory
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Defaults describe the state before any load: no history, no refresh and no filter change.
 */
@Immutable
data class ViewState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val history: TradeHistory? = null,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val refreshingInProgress: Boolean = false,
    val filterChanged: Boolean = false,
)
