/*
 * Immutable UI state for a contest details screen, with separate load states for the whole
 * content, the contest details and the next rating page, plus current and previous rating lists
 * with their paginations and the user's own ratings. Every field has a default, so ViewState()
 * means nothing has loaded and contest details are shown.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.MyRating
import com.garmetor.jaldalia.feature.more.domain.entity.Participant
import com.garmetor.jaldalia.feature.more.domain.entity.RatingPagination
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestUi
import com.garmetor.uikit.component.NextPageLoadingState

@Immutable
internal data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val contestDetailsLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val nextPageLoadingState: NextPageLoadingState = NextPageLoadingState.Loaded,
    val selectedContest: ContestUi? = null,
    val contentState: State = State.ContestDetails,
    val contestInfo: ContestInfoUi? = null,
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
     * Chooses which of the three sections the screen shows.
     */
    enum class State { ContestDetails, CurrentRating, PreviousRating }
}
