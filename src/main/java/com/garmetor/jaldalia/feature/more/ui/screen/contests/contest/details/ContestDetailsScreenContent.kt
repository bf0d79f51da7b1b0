/*
 * Renders the contest details screen as one of three stages chosen by state.contentState, under a
 * top bar whose title follows that stage. The details stage shows ContestDetail inside a
 * load/content/error wrapper. The two rating stages share one ParticipantsRating list that
 * supports paging and pull-to-refresh. All user actions go straight to the matching callback in
 * ViewIntents, and the screen itself holds no state apart from the remembered pull-to-refresh
 * state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.ContestDetail
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.components.ParticipantsRating
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.pullToRefresh
import com.garmetor.uikit.component.pullToRefreshContentOffset
import com.garmetor.uikit.component.rememberPullToRefreshState
import com.garmetor.uikit.theme.AppTheme

@Composable
fun ContestDetailsScreenContent(
    state: ViewState,
    intents: ViewIntents,
) {
    // The rating list's pullToRefresh modifier drives this state, and the AnimatedContent offset
    // reads it. Both must use the same remembered instance, or the content would not move with the
    // refresh gesture.
    val pullToRefreshState = rememberPullToRefreshState()

    // System back and the top bar's back action both call navigateBack, so the two paths always
    // behave the same way.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TopAppBar(
            title = when (state.contentState) {
                // The details stage deliberately shows an empty title. Only the two rating stages
                // get a titled bar.
                ViewState.State.ContestDetails -> ""
                ViewState.State.PreviousRating -> stringResource(R.string.contestDetails_previousRating)
                ViewState.State.CurrentRating -> stringResource(R.string.contestDetails_currentRating)
            },
            navigationIcon = {
                TopAppBar.BackAction(onClick = intents.navigateBack)
            }
        )

        // Changing contentState animates between stages. The label only names the transition for
        // tooling and does not affect behaviour.
        AnimatedContent(
            targetState = state.contentState,
            modifier = Modifier.pullToRefreshContentOffset(pullToRefreshState),
            label = "screen stage transaction"
        ) { targetState ->
            when (targetState) {

                ViewState.State.ContestDetails -> {
                    LceContent(state = state.contestDetailsLoadState) {
                        // These let blocks only check for null. If either selectedContest or
                        // contestInfo is null once loading has finished, the content area stays
                        // blank with no fallback.
                        state.selectedContest.let { selectedTournament ->
                            if (selectedTournament != null) {
                                state.contestInfo.let { tournamentInfo ->
                                    if (tournamentInfo != null) {
                                        ContestDetail(
                                            participants = state.participants,
                                            selectedTournament = selectedTournament,
                                            myRating = state.myRating,
                                            participatesFollowingCompetition = state.participatesFollowingCompetition,
                                            participatesFollowingDateFormat = formatWithTimeZone(
                                                tournamentInfo.nextStartDate,
                                                UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
                                            ),
                                            tournamentInfo = tournamentInfo,
                                            myPreviousRating = state.myPreviousRating?.rating,
                                            onSentApplication = intents.sentApplication,
                                            openCurrentRating = intents.openCurrentRating,
                                            openPreviousRating = intents.openPreviousRating,
                                            openConditions = intents.openConditions,
                                            openParticipantDetails = intents.openParticipantDetails,
                                            openMyRating = intents.openMyRating,
                                            modifier = Modifier.fillMaxWidth()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Only these stages attach pullToRefresh, so the details stage has no refresh
                // gesture, even though the offset modifier is still applied there.
                ViewState.State.CurrentRating, ViewState.State.PreviousRating -> {
                    ParticipantsRating(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = RoundedCornerShape(16.dp)
                            )
                            .pullToRefresh(
                                isRefreshing = state.refreshing,
                                state = pullToRefreshState,
                                onRefresh = intents.refresh
                            ),
                        rating = if (targetState == ViewState.State.CurrentRating) {
                            state.participants
                        } else {
                            state.previousRating
                        },
                        openViewSelectedParticipant = intents.openParticipantDetails,
                        requestNextPage = intents.requestNextPage,
                        nextPageState = state.nextPageLoadingState
                    )
                }
            }
        }
    }
}
