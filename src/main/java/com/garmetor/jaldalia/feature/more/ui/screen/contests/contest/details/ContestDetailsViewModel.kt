/*
 * Runs a contest details screen as a state machine. When the machine is built it starts fetching
 * the contest details and the previous rating, then merges the model's streams for the selected
 * contest, the current rating and the previous rating into one ViewState. User intents start model
 * actions, switch between three content states, or send view events and results outward. The
 * progress and errors of the details fetch and of the next-page fetch are mapped onto the refresh,
 * load and pagination fields of the same state.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.title
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.ViewState.State.ContestDetails
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.ViewState.State.CurrentRating
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.ViewState.State.PreviousRating
import com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.mapper.toParticipant
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.mapper.toUiModel
import com.garmetor.uikit.component.NextPageLoadingState
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

/**
 * The marker arrives per instance through assisted injection and picks the contest whose stream
 * fills selectedContest.
 */
@ViewModel(MoreScope::class)
@Stable
class ContestDetailsViewModel @Inject constructor(
    @Assisted private val marker: String,
    private val moreModel: MoreModel
) : BaseViewModel<ViewState, ViewIntents, ContestDetailsResult>() {

    @Suppress("LongMethod")
    override fun buildMachine(): Machine<ViewState> = machine {
        // Both fetches start once, together with the initial empty state, before any intent
        // arrives.
        initial = ViewState() to {
            moreModel.fetchContestDetails.start()
            moreModel.fetchPreviousRating.start()
        }
        // Refresh restarts only the details fetch, and only once a contest has come from the
        // contest stream; the previous rating is not fetched again here.
        onEach(intent0(ViewIntents::refresh)) {
            action { viewState, _, _ ->
                if (viewState.selectedContest != null) {
                    moreModel.fetchContestDetails.start()
                }
            }
        }
        // From either rating view, back only switches contentState to ContestDetails. navigateBack
        // is called only while the details view is shown.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { viewState, _, _ ->
                if (viewState.contentState == ContestDetails) navigateBack()
            }
            transitionTo { viewState, _ ->
                when (viewState.contentState) {
                    ContestDetails -> viewState
                    PreviousRating, CurrentRating -> viewState.copy(contentState = ContestDetails)
                }
            }
        }
        onEach(moreModel.contest(marker)) {
            transitionTo { viewState, contest ->
                viewState.copy(selectedContest = contest.toUiModel())
            }
        }
        // The current rating stream carries both the contest info and the first participant data,
        // so it fills the main details fields in one copy.
        onEach(moreModel.currentRating) {
            transitionTo { viewState, domainModel ->
                val contestDetails = domainModel.contestDetails
                viewState.copy(
                    contestInfo = contestDetails.info.toUiModel(),
                    participants = contestDetails.participants,
                    ratingPagination = contestDetails.ratingPagination,
                    myRating = contestDetails.myRating,
                    participatesFollowingCompetition = contestDetails.participatesFollowingCompetition
                )
            }
        }
        onEach(intent0(ViewIntents::openConditions)) {
            action { viewState, _, _ ->
                viewState.contestInfo?.let {
                    sendViewEvent(contestConditionsEvent(it.conditionCompetition))
                }
            }
        }
        onEach(intent0(ViewIntents::requestNextPage)) {
            action { _, _, _ ->
                moreModel.fetchNextParticipantsPage.start()
            }
        }
        // The rating type flag is false for the current rating and true for the previous one, and
        // contentState then selects the matching list.
        onEach(intent0(ViewIntents::openCurrentRating)) {
            action { _, _, _ -> moreModel.setRatingType(false) }
            transitionTo { viewState, _ ->
                viewState.copy(contentState = CurrentRating)
            }
        }
        onEach(intent0(ViewIntents::openPreviousRating)) {
            action { _, _, _ -> moreModel.setRatingType(true) }
            transitionTo { viewState, _ ->
                viewState.copy(contentState = PreviousRating)
            }
        }
        // The previous rating is written into separate fields, so the current rating data and its
        // pagination stay as they are.
        onEach(moreModel.previousRating) {
            transitionTo { viewState, domainModel ->
                val contestDetails = domainModel.contestDetails
                viewState.copy(
                    previousRatingPagination = contestDetails.ratingPagination,
                    previousRating = contestDetails.participants,
                    previousMyRating = contestDetails.myRating
                )
            }
        }
        // A result is emitted only when both the contest info and the account type are known;
        // otherwise the intent does nothing.
        onEach(intent0(ViewIntents::sentApplication)) {
            action { viewState, _, _ ->
                val info = viewState.contestInfo ?: return@action
                val account = viewState.selectedContest?.typeAccount ?: return@action
                emitResult(ContestDetailsResult.SentApplication(info, account))
            }
        }
        onEach(intent0(ViewIntents::openMyRating)) {
            action { viewState, _, _ ->
                val myRating = viewState.myRating ?: return@action
                val participant = myRating.toParticipant()
                // The position passed is the rating converted with toInt, or 0 when the rating is
                // null.
                sendViewEvent(participantDetails(participant, myRating.rating?.toInt() ?: 0))
            }
        }
        // The lookup uses the list that is shown: PreviousRating uses previousRating, and both
        // other states use participants. The position is the 1-based index of the first matching
        // entry, so a participant at index 2 is sent as 3. An unknown account number is ignored.
        onEach(intent1(ViewIntents::openParticipantDetails)) {
            action { viewState, _, accountNumber ->
                when (viewState.contentState) {
                    PreviousRating -> {
                        val participant =
                            viewState.previousRating.find { it.accountNumber == accountNumber } ?: return@action
                        sendViewEvent(
                            participantDetails(participant, viewState.previousRating.indexOf(participant) + 1)
                        )
                    }
                    ContestDetails, CurrentRating -> {
                        val participant =
                            viewState.participants.find { it.accountNumber == accountNumber } ?: return@action
                        sendViewEvent(
                            participantDetails(participant, viewState.participants.indexOf(participant) + 1)
                        )
                    }
                }
            }
        }
        // When progress is true the state becomes Loading. When progress turns false while it is
        // Loading, the state becomes Loaded. In any other case the value is kept, so an Error
        // stays until the next page request starts.
        configureContentAction(
            moreModel.fetchNextParticipantsPage,
            progress = { viewState, isProgress ->
                viewState.copy(
                    nextPageLoadingState = when {
                        isProgress -> NextPageLoadingState.Loading
                        viewState.nextPageLoadingState == NextPageLoadingState.Loading ->
                            NextPageLoadingState.Loaded
                        else -> viewState.nextPageLoadingState
                    }
                )
            },
            error = { viewState, error ->
                viewState.copy(nextPageLoadingState = NextPageLoadingState.Error(error.title()))
            }
        )
        // isRefreshing follows the progress of the details fetch, including the fetch started when
        // the machine is built.
        configureContentAction(
            moreModel.fetchContestDetails,
            progress = { viewState, isProgress ->
                viewState.copy(isRefreshing = isProgress)
            }
        )
        // The details load state is kept in contestDetailsLoadState, and the error retry action
        // simply starts the details fetch again.
        configureContentLoadTransitions(
            moreModel.fetchContestDetails,
            { it.contestDetailsLoadState },
            { viewState, loadState -> viewState.copy(contestDetailsLoadState = loadState) },
            ErrorActions({ moreModel.fetchContestDetails.start() })
        )
    }
}
