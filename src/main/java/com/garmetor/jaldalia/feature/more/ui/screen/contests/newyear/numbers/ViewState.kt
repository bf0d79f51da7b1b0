/*
 * Holds the state of a paged list of New Year numbers, tracking the first content load separately
 * from loading the next page.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails
import com.garmetor.uikit.component.NextPageLoadingState

@Immutable
data class ViewState(
    val numbers: List<NewYearDetails.Number> = emptyList(),
    val loadState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
)
