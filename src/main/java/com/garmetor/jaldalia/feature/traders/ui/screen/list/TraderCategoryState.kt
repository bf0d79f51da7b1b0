/*
 * Holds a trader list's screen state: the initial load status, the next-page loading status and
 * the traders loaded so far.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.uikit.component.NextPageLoadingState

@Immutable
data class TraderCategoryState(
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val traders: List<Trader> = emptyList()
)
