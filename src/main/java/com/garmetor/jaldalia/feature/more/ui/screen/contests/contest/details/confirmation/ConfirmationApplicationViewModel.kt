/*
 * Drives the contest participation confirmation screen as a state machine built on jobs shared
 * through MoreModel. User intents either navigate back, send a view event, emit an
 * ApplicationResult to the caller, or start the participation request for the assisted account
 * type. That request's load state is mirrored into the view state by
 * configureContentLoadTransitions. On success, account details are re-read and the next contest
 * details are fetched, and the loaded account is stored in state so openAccountDetails can report
 * it.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.mapper.confirmationErrorMapper
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.buildMachine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults

@Stable
@ViewModel(scope = MoreScope::class)
class ConfirmationApplicationViewModel @Inject constructor(
    private val moreModel: MoreModel,
    @Assisted
    private val contestInfo: ContestInfoUi,
    @Assisted
    private val typeAccount: String,
) : BaseViewModel<ViewState, ViewIntents, ApplicationResult>() {

    override fun buildMachine(): Machine<ViewState> = buildMachine<ViewState> {
        // The machine starts from the assisted contest info and account type with no account
        // loaded, so openAccountDetails does nothing until a readAccountDetails success arrives.
        initial = ViewState(contestInfo = contestInfo, typeAccount = typeAccount) to null

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(intent0(ViewIntents::openConditions)) {
            action { state, _, _ ->
                sendViewEvent(contestConditionsEvent(state.contestInfo.conditionCompetition))
            }
        }

        // This reacts to every successful participation request on the shared job, including
        // retries started from error actions, not only the one started by confirmParticipation.
        onEach(moreModel.sentParticipationRequest.jobFlow.successResults()) {
            action { state, _, _ ->
                moreModel.readAccountDetails.start()

                sendViewEvent(
                    successfulConfirmationOfParticipation(
                        state.contestInfo.nextStartDate,
                    ),
                )

                moreModel.fetchNextContestDetails.start()
            }
        }

        onEach(moreModel.readAccountDetails.jobFlow.successResults()) {
            transitionTo { state, account ->
                state.copy(account = account)
            }
        }

        onEach(intent0(ViewIntents::confirmParticipation)) {
            // Loading is set before the request starts, so progress shows at once; later load
            // states come from configureContentLoadTransitions below.
            transitionTo { state, _ -> state.copy(confirmationParticipationLoadState = ContentLoadState.Loading) }

            action { state, _, _ ->
                moreModel.sentParticipationRequest.start(state.typeAccount)
            }
        }

        onEach(intent0(ViewIntents::openAccountDetails)) {
            action { state, _, _ ->
                state.account?.let { emitResult(ApplicationResult.AccountDetails(it)) }
            }
        }

        onEach(intent0(ViewIntents::openMore)) {
            action { _, _, _ ->
                emitResult(ApplicationResult.More)
            }
        }

        configureContentLoadTransitions(
            moreModel.sentParticipationRequest,
            { confirmationParticipationLoadState },
            { copy(confirmationParticipationLoadState = it) },
            ErrorActions(
                { retrySentParticipationRequest() },
                ::contestErrorMapper,
            ),
        )
    }

    /**
     * Maps request failures to UI errors whose actions let the user verify, set a username or
     * retry, each routed to the private helpers below.
     */
    private fun contestErrorMapper(error: Throwable): UiError = error.confirmationErrorMapper(
        { requestVerification() },
        { requestSetUsername() },
        { retrySentParticipationRequest() },
    )

    /**
     * This uses the constructor's typeAccount rather than state, which holds the same value since
     * no transition here changes it.
     */
    private fun retrySentParticipationRequest() {
        moreModel.sentParticipationRequest.start(typeAccount)
    }

    private fun requestVerification() {
        emitResult(ApplicationResult.Verification)
    }

    private fun requestSetUsername() {
        emitResult(ApplicationResult.SetUsername)
    }
}
