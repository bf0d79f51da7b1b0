/*
 * Holds the new-year contest screen's state, where the contest and its details each carry their
 * own load state and start NotStarted with null data.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.NewYearDetails

/**
 * Marked immutable for Compose, so new state comes through copy() rather than changing fields.
 */
@Immutable
data class ViewState(
    val contestLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val contest: Contest.NewYear? = null,
    val detailsLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val details: NewYearDetails? = null,
)
