/*
 * Drives the screen where a user confirms taking part in a contest, as a state machine over
 * ViewState seeded from the injected contest info and account type. User intents either emit
 * navigation results, send view events or start the participation request on MoreModel. When that
 * request succeeds, an account reload and a fetch of the next contest details are started, and the
 * reloaded account is kept in state so its details can be opened. Loading and error states of the
 * request go through configureContentLoadTransitions, and every retry reuses the same account
 * type.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest.confirmation

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.ContestInfo
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.mapper.confirmationErrorMapper
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults

@Stable
@ViewModel(scope = MoreScope::class)
public class BestOfTheBestApplicationViewModel @Inject constructor(
    private val moreModel: MoreModel,
    @Assisted private val contestInfo: ContestInfo,
    @Assisted private val accountType: String,
) : BaseViewModel<ViewState, ViewIntents, BestOfTheBestApplicationResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        return machine<ViewState> {
            // The initial state holds only the assisted arguments and has no starting effect;
            // account is filled in only by the readAccountDetails success handler below.
            initial = ViewState(contestInfo = contestInfo, accountType = accountType) to null

            onEach(intent(ViewIntents::navigateBack)) {
                action { _, _, _ ->
                    navigateBack()
                }
            }

            // The conditions event reads conditionCompetition from the current state's contest
            // info rather than from the constructor argument.
            onEach(intent(ViewIntents::openConditions)) {
                action { state, _, _ ->
                    sendViewEvent(contestConditionsEvent(state.contestInfo.conditionCompetition))
                }
            }

            // On success the account reload is started, then the confirmation event is sent with
            // the contest's next start date, then the next contest details are fetched; the
            // started jobs report back through their own flows.
            onEach(moreModel.sendParticipationRequest.jobFlow.successResults()) {
                action { state, _, _ ->
                    moreModel.readAccountDetails.start()
                    sendViewEvent(successfulConfirmationOfParticipation(state.contestInfo.nextStartDate))
                    moreModel.fetchNextBestOfTheBestDetails.start()
                }
            }

            onEach(moreModel.readAccountDetails.jobFlow.successResults()) {
                transitionTo { state, result ->
                    state.copy(account = result)
                }
            }

            // The load state is set to Loading before the request starts, so the screen shows the
            // pending request while it runs.
            onEach(intent(ViewIntents::confirmParticipation)) {
                transitionTo { state, _ ->
                    state.copy(confirmationParticipationLoadState = ContentLoadState.Loading)
                }

                action { state, _, _ ->
                    moreModel.sendParticipationRequest.start(state.accountType)
                }
            }

            // If the account has not yet been read into state, this intent does nothing and no
            // result is emitted.
            onEach(intent(ViewIntents::openAccountDetails)) {
                action { state, _, _ ->
                    val account: Account? = state.account
                    if (account != null)
                        emitResult(BestOfTheBestApplicationResult.AccountDetails(account))
                }
            }

            onEach(intent(ViewIntents::openMore)) {
                action { _, _, _ ->
                    emitResult(BestOfTheBestApplicationResult.More)
                }
            }

            // Loading and error states of the participation request
            configureContentLoadTransitions(
                moreModel.sendParticipationRequest,
                { state -> state.confirmationParticipationLoadState },
                { state, loadState -> state.copy(confirmationParticipationLoadState = loadState) },
                ErrorActions(
                    { moreModel.sendParticipationRequest.start(accountType) },
                    ::contestErrorMapper,
                ),
            )
        }
    }

    /**
     * Hands the error to confirmationErrorMapper with three callbacks: emit Verification, emit
     * SetUsername, or resend the request with the constructor's accountType, the same retry that
     * ErrorActions uses. The nullable UiError it returns is passed through unchanged.
     */
    private fun contestErrorMapper(e: Throwable): UiError? = confirmationErrorMapper(
        e,
        { emitResult(BestOfTheBestApplicationResult.Verification) },
        { emitResult(BestOfTheBestApplicationResult.SetUsername) },
        { moreModel.sendParticipationRequest.start(accountType) },
    )
}
