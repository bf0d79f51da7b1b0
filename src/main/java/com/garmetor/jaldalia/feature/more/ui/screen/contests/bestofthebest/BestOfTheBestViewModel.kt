/*
 * Drives a contest screen that shows the current contest's details, the current rating list and
 * the previous rating list, with one of three views active through contentState. Intents declared
 * in ViewIntents and flows from MoreModel feed a single state machine built in buildMachine. Model
 * flows are copied into ViewState through transitionTo, while intent actions start model fetches,
 * send view events or emit a BestOfTheBestResult. Which list, which own rating and what the back
 * intent does all depend on the current contentState, so switching views must go through
 * openCurrentRating, openPreviousRating or navigateBack.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.mapper.toParticipant
import com.garmetor.uikit.component.NextPageLoadingState
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = MoreScope::class)
@Stable
class BestOfTheBestViewModel
@Inject constructor(
    private val moreModel: MoreModel,
) : BaseViewModel<ViewState, ViewIntents, BestOfTheBestResult>() {

    override val intents: ViewIntents = ViewIntents()

    @Suppress("LongMethod")
    override fun buildMachine(): Machine<ViewState> =
        machine<ViewState> {
            // Current and previous contest details are loaded on start
            initial = ViewState() to {
                moreModel.fetchBestOfTheBestDetails.start()
                moreModel.fetchPreviousBestOfTheBestDetails.start()
            }

            onEach(intent0(ViewIntents::refresh)) {
                action { state, _, _ ->
                    if (state.contest != null) {
                        moreModel.fetchBestOfTheBestDetails.start()
                    }
                }
            }
            onEach(intent0(ViewIntents::navigateBack)) {
                // The screen is left only from ContestDetails; from either rating view, back just
                // returns to ContestDetails without navigating.
                action { state, _, _ ->
                    when (state.contentState) {
                        ViewState.State.ContestDetails -> navigateBack()
                        else -> Unit
                    }
                }
                transitionTo { state, _ ->
                    when (state.contentState) {
                        // ContestDetails keeps the state as it is, since navigateBack in the
                        // action above has already handled it.
                        ViewState.State.ContestDetails -> state
                        ViewState.State.PreviousRating, ViewState.State.CurrentRating ->
                            state.copy(contentState = ViewState.State.ContestDetails)
                    }
                }
            }
            onEach(moreModel.bestOfTheBestContest) {
                transitionTo { state, contest ->
                    state.copy(contest = contest)
                }
            }
            onEach(moreModel.currentBestOfTheBestDetails) {
                // Every emission overwrites all five fields, so the participants list is replaced
                // as a whole rather than appended to here.
                transitionTo { state, details ->
                    state.copy(
                        contestInfo = details.info,
                        participants = details.participants,
                        pagination = details.ratingPagination,
                        myRating = details.myRating,
                        participatesFollowingCompetition = details.participatesFollowingCompetition,
                    )
                }
            }
            onEach(intent0(ViewIntents::openConditions)) {
                action { state, _, _ ->
                    val contestInfo = state.contestInfo
                    // Before the current details arrive, contestInfo is null and the intent is
                    // ignored.
                    if (contestInfo != null) {
                        sendViewEvent(contestConditionsEvent(contestInfo.conditionCompetition))
                    }
                }
            }
            onEach(intent0(ViewIntents::requestNextPage)) {
                action { _, _, _ ->
                    moreModel.fetchNextBestOfTheBestParticipantsPage.start()
                }
            }
            onEach(intent0(ViewIntents::openCurrentRating)) {
                // The flag is set to false for the current rating before contentState switches to
                // CurrentRating.
                action { _, _, _ ->
                    moreModel.setRatingType(false)
                }
                transitionTo { state, _ ->
                    state.copy(contentState = ViewState.State.CurrentRating)
                }
            }
            onEach(intent0(ViewIntents::openPreviousRating)) {
                // The flag is set to true here, mirroring openCurrentRating.
                action { _, _, _ ->
                    moreModel.setRatingType(true)
                }
                transitionTo { state, _ ->
                    state.copy(contentState = ViewState.State.PreviousRating)
                }
            }
            onEach(moreModel.previousBestOfTheBestDetails) {
                // Previous details go into their own fields, so switching between the two rating
                // views keeps both lists.
                transitionTo { state, details ->
                    state.copy(
                        previousPagination = details.ratingPagination,
                        previousRating = details.participants,
                        myPreviousRating = details.myRating,
                    )
                }
            }
            onEach(intent0(ViewIntents::openApplication)) {
                action { state, _, _ ->
                    val accountType = state.contest?.accountType
                    // Both the loaded contestInfo and the contest's accountType are needed; if
                    // either is missing, no result is emitted.
                    if (state.contestInfo != null && accountType != null) {
                        emitResult(BestOfTheBestResult.Application(state.contestInfo, accountType))
                    }
                }
            }
            onEach(intent0(ViewIntents::openMyRating)) {
                action { state, _, _ ->
                    val myRating = if (state.contentState == ViewState.State.PreviousRating) state.myPreviousRating else state.myRating
                    if (myRating != null) {
                        sendViewEvent(
                            participantDetails(
                                myRating.toParticipant(),
                                myRating.rating?.toInt() ?: 0,
                            )
                        )
                    }
                }
            }
            onEach(intent1(ViewIntents::openParticipantDetails)) {
                action { state, _, accountNumber ->
                    when (state.contentState) {
                        ViewState.State.PreviousRating -> {
                            // The shown position is one plus the list index, so the third entry
                            // gets 3; an unknown account number sends nothing.
                            state.previousRating.find { it.accountNumber == accountNumber }?.let { participant ->
                                val index = state.previousRating.indexOf(participant) + 1
                                sendViewEvent(participantDetails(participant, index))
                            }
                        }

                        // ContestDetails shows the current participants, so it looks up the same
                        // list as CurrentRating.
                        ViewState.State.ContestDetails, ViewState.State.CurrentRating -> {
                            state.participants.find { it.accountNumber == accountNumber }?.let { participant ->
                                val index = state.participants.indexOf(participant) + 1
                                sendViewEvent(participantDetails(participant, index))
                            }
                        }
                    }
                }
            }
            configureContentAction(
                moreModel.fetchNextBestOfTheBestParticipantsPage,
                errorStateWrite = { state, error ->
                    state.copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
                },
                loadingStateWrite = { state, isLoading ->
                    state.copy(
                        nextPageLoadingState = when {
                            // True always means Loading; false changes Loading to Loaded and
                            // otherwise keeps the old value.
                            isLoading -> NextPageLoadingState.Loading
                            // Because a false flag keeps any other value, an Error stays in place
                            // until the next page load starts.
                            state.nextPageLoadingState == NextPageLoadingState.Loading -> NextPageLoadingState.Loaded
                            else -> state.nextPageLoadingState
                        }
                    )
                },
            )
            configureContentAction(
                moreModel.fetchBestOfTheBestDetails,
                loadingStateWrite = { state, isRefreshing ->
                    state.copy(refreshing = isRefreshing)
                },
            )
            // The same details fetch also drives contestDetailsLoadState, and the error action
            // retries it by starting it again.
            configureContentLoadTransitions(
                moreModel.fetchBestOfTheBestDetails,
                { state -> state.contestDetailsLoadState },
                { state, loadState -> state.copy(contestDetailsLoadState = loadState) },
                ErrorActions({ moreModel.fetchBestOfTheBestDetails.start() }),
            )
        }
}
