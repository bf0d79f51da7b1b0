/*
 * Shows a contest screen with three stages, contest details, current rating and previous rating,
 * chosen by the view state's contentState. The composable gets a view model from the current
 * flow's store and hands its state and intents to screenContent through MviScreen. It also
 * forwards the model's navigation and result events to the flow engine. screenContent draws a top
 * bar whose title follows the stage, then animates between a details view and a paginated
 * participant list that both rating stages share.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.ContestDetail
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.component.ParticipantsRating
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.pullToRefresh
import com.garmetor.uikit.component.pullToRefreshContentOffset
import com.garmetor.uikit.component.rememberPullToRefreshState
import com.garmetor.uikit.theme.AppTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun BestOfTheBestScreen(
    // By default the view model is taken from the store of the current flow
    model: BestOfTheBestViewModel = run {
        val params = emptyArray<Any>()
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The lookup is keyed only on the store, so a new store triggers a new lookup, while a
        // changed flow key alone keeps the cached model.
        remember(store) {
            // The cast throws ClassCastException if the store returns an instance of another type.
            store.get(flowKey, BestOfTheBestViewModel::class, false, *params) as BestOfTheBestViewModel
        }
    },
): BestOfTheBestResult? {

    // The effect below is keyed on model only, so it keeps using the engine captured when it
    // started.
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> screenContent(state, intents) }

    LaunchedEffect(model) {
        // Every event is handled, also one equal to the one before it, and a newer event cancels
        // handling of the previous one.
        model.screenEvents.collectLatest {
            // Only these two event kinds lead to an action: going back in the flow, or passing the
            // result to the engine.
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }

    return null
}

/**
 * Renders the screen from state alone; every user action leaves through intents. The pull state is
 * remembered outside AnimatedContent, so the content offset and both rating lists share one
 * instance.
 */
internal val screenContent: @Composable (ViewState, ViewIntents) -> Unit = { state, intents ->
    val pullToRefreshState = rememberPullToRefreshState()

    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The details stage has an empty title, and each rating stage shows its translated
        // heading.
        TopAppBar(
            title = when (state.contentState) {
                ViewState.State.ContestDetails -> ""
                ViewState.State.PreviousRating -> stringResource(R.string.contestDetails_previousRating)
                ViewState.State.CurrentRating -> stringResource(R.string.contestDetails_currentRating)
            },
            navigationIcon = {
                TopAppBar.BackAction(intents.navigateBack)
            },
        )
        // Inside the lambda, stage is the state this content was composed for, so during a
        // transition the outgoing view keeps its own layout instead of reading state.contentState.
        AnimatedContent(
            targetState = state.contentState,
            modifier = Modifier.pullToRefreshContentOffset(pullToRefreshState),
            label = "screen stage transaction",
        ) { stage ->
            when (stage) {
                ViewState.State.ContestDetails -> {
                    LceContent(state.contestDetailsLoadState) {
                        // If contest or contestInfo is null, this block draws nothing.
                        if (state.contest != null && state.contestInfo != null) {
                            // successMessageArg is the next start date formatted as day, month,
                            // year and time, and previousRating is null when myPreviousRating is
                            // missing. Taps on the account number and on a participant both go to
                            // openParticipantDetails.
                            ContestDetail(
                                modifier = Modifier.fillMaxWidth(),
                                best = state.contest,
                                rating = state.myRating,
                                successMessageArg = state
                                    .contestInfo
                                    .nextStartDate
                                    .formatWithTimeZone(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR_TIME),
                                isSuccess = state.participatesFollowingCompetition,
                                info = state.contestInfo,
                                previousRating = state.myPreviousRating?.rating,
                                participants = state.participants,
                                onPrimaryClick = intents.openApplication,
                                onPreviousRatingClick = intents.openPreviousRating,
                                onContestTopClick = intents.openCurrentRating,
                                onContestConditionsClick = intents.openConditions,
                                onAccountNumberClick = intents.openParticipantDetails,
                                onRatingClick = intents.openMyRating,
                            )
                        }
                    }
                }

                // Both rating stages share one list view and differ only in the data they pass to
                // it.
                ViewState.State.PreviousRating,
                ViewState.State.CurrentRating,
                -> {
                    // For example, CurrentRating shows participants, the same list given to
                    // ContestDetail, while PreviousRating shows previousRating.
                    val list = if (stage == ViewState.State.CurrentRating) {
                        state.participants
                    } else {
                        state.previousRating
                    }
                    // Paging uses the same requestNextPage intent and nextPageLoadingState for
                    // either list. Pull-to-refresh is attached only here, so the details stage has
                    // no pull gesture.
                    ParticipantsRating(
                        list,
                        onParticipantClick = intents.openParticipantDetails,
                        onLoadMore = intents.requestNextPage,
                        paginationState = state.nextPageLoadingState,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp)
                            .surface(
                                color = AppTheme.colors.surfaceLayer1,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .pullToRefresh(
                                state.refreshing,
                                pullToRefreshState,
                                onRefresh = intents.refresh,
                            ),
                    )
                }
            }
        }
    }
}
