/*
 * Drives the More screen through a state machine: its start hook launches the user, verification
 * and contest fetches, and flows from MoreModel and AccountsModel are folded into copies of
 * ViewState. Most screen intents only emit a MoreResult, finance intents push a MoreFlowEvent into
 * the shared FlowEventSink, and rating intents go to FeedbackModel. The user and contest fetches
 * each report into their own load-state field, and each retry restarts only its own fetch. A
 * successful feedback-data reset is confirmed with a snackbar view event.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.more

import androidx.compose.runtime.Stable
import com.garmetor.common.domain.entity.UserMode
import com.garmetor.common.feature.feedback.domain.FeedbackModel
import com.garmetor.common.feature.feedback.domain.entity.FeedbackTrigger
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.events.FlowEventSink
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.more.domain.MoreModel
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.domain.entity.Contest
import com.garmetor.jaldalia.feature.more.ui.mapper.toUiModel
import com.garmetor.jaldalia.feature.more.ui.navigation.MoreFlowEvent
import com.garmetor.jaldalia.feature.more.ui.screen.more.entity.FinanceAction
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

@Stable
@ViewModel(MoreScope::class)
class MoreViewModel @Inject constructor(
    private val moreModel: MoreModel,
    private val accountsModel: AccountsModel,
    private val feedbackModel: FeedbackModel,
    private val flowEventSink: FlowEventSink,
) : BaseViewModel<ViewState, ViewIntents, MoreResult>() {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The three fetches start once, together with the initial state; their data reaches the
        // state only through the user, contests and load-state handlers below.
        initial = ViewState(false) to {
            moreModel.fetchUser.start()
            moreModel.fetchVerificationInfo.start()
            moreModel.fetchContests.start()
        }

        onEach(moreModel.hasUnverifiedWallets) {
            transitionTo { state, hasUnverifiedWallets ->
                state.copy(
                    hasUnverifiedWallets = hasUnverifiedWallets,
                )
            }
        }

        // combine emits only after both userMode and the primary account kind have emitted, then
        // on every change of either, so financeActions keep their initial value until both are
        // known.
        onEach(combine(moreModel.userMode, accountsModel.primaryAccount.map { it.kind }) { userMode, accountKind ->
            userMode to accountKind
        }) {
            // The order is fixed and optional items drop out. A registered user outside real
            // trading whose account kind is not Contest gets DemoTopUp, TopUp, Wallets, History
            // and More. A registered user in real trading gets TopUp, Transfer, Wallets, History
            // and More. Any other user mode leaves only the four fixed items.
            transitionTo { state, (userMode, accountKind) ->
                state.copy(
                    financeActions = listOfNotNull(
                        FinanceAction.DemoTopUp.takeIf { userMode is UserMode.Registered && !userMode.isInRealTradingMode && accountKind != Account.Kind.Contest },
                        FinanceAction.TopUp,
                        FinanceAction.Transfer.takeIf { userMode is UserMode.Registered && userMode.isInRealTradingMode },
                        FinanceAction.Wallets,
                        FinanceAction.History,
                        FinanceAction.More,
                    ),
                )
            }
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        // Each new user emission replaces the whole user UI model through toUiModel.
        onEach(moreModel.user) {
            transitionTo { state, user ->
                state.copy(
                    user = user.toUiModel(),
                )
            }
        }

        // This and the other open* handlers that call emitResult leave the state unchanged and
        // only emit a MoreResult for the caller to act on.
        onEach(intent0(ViewIntents::openProfile)) {
            action { _, _, _ ->
                emitResult(MoreResult.Profile)
            }
        }

        onEach(intent0(ViewIntents::openAboutAttachment)) {
            action { _, _, _ ->
                emitResult(MoreResult.About)
            }
        }

        onEach(intent0(ViewIntents::openSocialNetworks)) {
            action { _, _, _ ->
                emitResult(MoreResult.Socials)
            }
        }

        onEach(intent0(ViewIntents::openApplicationsAndPartners)) {
            action { _, _, _ ->
                emitResult(MoreResult.Partners)
            }
        }

        onEach(intent0(ViewIntents::openReferralProgram)) {
            action { _, _, _ ->
                emitResult(MoreResult.MyFriends)
            }
        }

        onEach(intent0(ViewIntents::openContests)) {
            action { _, _, _ ->
                emitResult(MoreResult.Contests)
            }
        }

        // Finance navigation goes through flowEventSink rather than emitResult, and "all actions"
        // is sent as FinanceAction.All in the same event type as a single chosen action.
        onEach(intent0(ViewIntents::openAllFinancesActions)) {
            action { _, _, _ ->
                flowEventSink.accept(MoreFlowEvent.FinancesRequested(FinanceAction.All))
            }
        }

        onEach(intent1(ViewIntents::performFinanceAction)) {
            action { _, _, financeAction ->
                flowEventSink.accept(MoreFlowEvent.FinancesRequested(financeAction))
            }
        }

        onEach(intent0(ViewIntents::openTwentyYearsChallengeDetails)) {
            action { _, _, _ ->
                emitResult(MoreResult.Anniversary)
            }
        }

        onEach(intent0(ViewIntents::openNewYearContent)) {
            action { _, _, _ ->
                emitResult(MoreResult.NewYear)
            }
        }

        // Активный конкурс: первый незавершённый новогодний или юбилейный
        onEach(moreModel.contests) {
            transitionTo { state, contests ->
                state.copy(
                    contest = contests.firstOrNull {
                        // Only the first non-completed NewYear or Anniversary contest counts. With
                        // an empty list or no match, contest becomes null.
                        it.status != Contest.Status.Completed && (it is Contest.NewYear || it is Contest.Anniversary)
                    },
                )
            }
        }

        // Contest loading is tracked in contestLoadState, apart from contentLoadState, so its
        // progress and errors are kept separate from the user fetch, and its retry restarts only
        // fetchContests.
        configureContentLoadTransitions(
            moreModel.fetchContests,
            { state -> state.contestLoadState },
            { state, loadState -> state.copy(contestLoadState = loadState) },
            ErrorActions({ moreModel.fetchContests.start() }),
        )

        // The user fetch drives the main contentLoadState, and its error action retries fetchUser
        // alone.
        configureContentLoadTransitions(
            moreModel.fetchUser,
            { state -> state.contentLoadState },
            { state, loadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ moreModel.fetchUser.start() }),
        )

        // Only a ManualRequest trigger is sent; what follows is left to FeedbackModel.
        onEach(intent0(ViewIntents::openRateApp)) {
            action { _, _, _ ->
                feedbackModel.sendTrigger(FeedbackTrigger.ManualRequest)
            }
        }

        // reset
        onEach(intent0(ViewIntents::resetRateAppData)) {
            // The reset job is only started here and its completion is not awaited; success is
            // handled by the jobFlow subscription below.
            action { _, _, _ ->
                feedbackModel.resetFeedbackData.start()
            }
        }

        // successResults passes only successful completions of the reset job, so a failed reset
        // shows no snackbar.
        onEach(feedbackModel.resetFeedbackData.jobFlow.successResults()) {
            action { _, _, _ ->
                sendViewEvent(Snackbar(resRef(R.string.transaction_status_success_title)))
            }
        }
    }
}
