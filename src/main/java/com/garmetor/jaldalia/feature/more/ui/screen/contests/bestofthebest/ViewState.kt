/*
 * Screen state for a contest view, kept as one immutable value with separate load states for the
 * main content, the contest details and the next rating page, plus current and previous rating
 * lists with their own pagination and own-rating entries.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.domain.entity.RatingPagination
import com.garmetor.uikit.component.NextPageLoadingState

/**
 * Compose treats instances as unchanging, so updates should build a new value with copy rather
 * than mutate the lists; every field has a default, so ViewState() is a valid starting state.
 */
@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val contestDetailsLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val contest: Contest.BestOfTheBest? = null,
    val contentState: State = State.ContestDetails,
    val contestInfo: ContestInfo? = null,
    val participants: List<Participant> = emptyList(),
    val pagination: RatingPagination? = null,
    val previousPagination: RatingPagination? = null,
    val refreshing: Boolean = false,
    val showParticipantDetail: Boolean = false,
    val myRating: MyRating? = null,
    val participatesFollowingCompetition: Boolean? = null,
    val previousRating: List<Participant> = emptyList(),
    val myPreviousRating: MyRating? = null
) {
    /**
     * Three sections the screen can switch between; contentState starts at ContestDetails.
     */
    enum class State {
        ContestDetails, CurrentRating, PreviousRating
    }
}
