/*
 * Runs the trading activation screen for one account as a state machine. It fetches activation
 * availability for that account as soon as the machine starts, stores the result in the state, and
 * tracks the fetch's load state and errors. User intents can navigate back, send an unmet
 * condition to the screen that resolves it as a result, or start activation. A successful
 * activation refreshes the user and sends a success view event, whose continue action depends on
 * where the screen was opened from.
 */
package com.garmetor.jaldalia.feature.account.ui.activation

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiError
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AlreadyHasTraderAccountError
import com.garmetor.jaldalia.feature.account.domain.entity.TradingActivationAvailability
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom
import me.tatarka.inject.annotations.Assisted
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.successResults
import ru.evlarex.resources.resRef

/**
 * The account and navigateFrom are assisted arguments, so each instance is bound to one account
 * and one entry point. Both the fetch and the activation use that same account id.
 */
@Stable
@ViewModel(AuthorizedScope::class)
class TradingActivationViewModel @Inject constructor(
    private val model: AccountsModel,
    private val navigationMediator: AccountsNavigationMediator,
    @Assisted private val account: Account,
    @Assisted private val navigateFrom: ToActivationNavigateFrom,
) : BaseViewModel<ViewState, ViewIntents, TradingActivationResult>() {

    override val intents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)

        // The initial state is an empty ViewState, and the paired block starts the availability
        // fetch for this account. The screen therefore begins loading without any intent.
        dsl.initial = ViewState() to {
            model.fetchTradingAvailability.start(account.id)
        }

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // Each transition is registered under dsl.klass, the ViewState class, so it applies in
        // every state. getOrPut creates that class's transition list on first use and appends to
        // it afterwards.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

        // Routes an unmet activation condition to the screen that resolves it
        val checkConditionTransition = TransitionDsl<ViewState, ViewState, TradingActivationAvailability.Condition>(
            intent1(ViewIntents::checkCondition)
        )
        // Each condition kind maps to one result. For example, an unmet MinBalance condition emits
        // TopUp, which sends the caller to the top-up flow. No state changes here.
        checkConditionTransition.action { _, _, condition ->
            val result = when (condition) {
                is TradingActivationAvailability.Condition.ProfileVerification -> TradingActivationResult.Profile
                is TradingActivationAvailability.Condition.Username -> TradingActivationResult.Username
                is TradingActivationAvailability.Condition.MinBalance -> TradingActivationResult.TopUp
                is TradingActivationAvailability.Condition.Survey -> TradingActivationResult.TraderQuestionnaire
            }
            emitResult(result)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(checkConditionTransition)

        val activateTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::activate))
        // This transition only starts activation. Its progress and success are handled by
        // configureContentAction further down.
        activateTransition.action { _, _, _ -> model.activateTrading.start(account.id) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(activateTransition)

        val availabilityTransition = TransitionDsl<ViewState, ViewState, TradingActivationAvailability?>(
            model.fetchTradingAvailability.jobFlow.successResults()
        )
        // Only successful fetch results reach this transition, so each success replaces the stored
        // availability. Because the type is nullable, a null result clears it.
        availabilityTransition.transitionTo { state, availability -> state.copy(availability = availability) }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(availabilityTransition)

        // Links the fetch task's progress to loadState. The retry action restarts the same fetch
        // for the same account.
        dsl.configureContentLoadTransitions(
            task = model.fetchTradingAvailability,
            contentLoadState = { it.loadState },
            onContentLoadStateChange = { state, loadState -> state.copy(loadState = loadState) },
            errorActions = ErrorActions(
                { model.fetchTradingAvailability.start(account.id) },
                { e ->
                    if (e is AlreadyHasTraderAccountError) {
                        // An AlreadyHasTraderAccountError gets its own message, and its button
                        // emits the Accounts result. Any other error returns null, so no custom
                        // UiError is built for it.
                        UiError(
                            UiMessage(
                                title = resRef(R.string.activate_trader_error_screen_title),
                                description = resRef(
                                    R.string.activate_trader_error_screen_description_has_activated
                                ),
                                primaryAction = UiMessage.Action.Generic(
                                    name = resRef(R.string.go_to_accounts_list_button),
                                    listener = { emitResult(TradingActivationResult.Accounts) },
                                ),
                                illustration = UiMessage.Illustration.UnexpectedError,
                            ),
                            e,
                        )
                    } else {
                        null
                    }
                },
            ),
        )

        // Activation progress is written to showActivationLoading while loadState is only read.
        // The loaded content therefore stays in place while a separate indicator shows activation
        // in progress.
        dsl.configureContentAction(
            task = model.activateTrading,
            contentStateRead = { it.loadState },
            loadingStateWrite = { state, inProgress -> state.copy(showActivationLoading = inProgress) },
            onSuccess = { _, _, _ ->
                model.fetchUser.start()
                sendViewEvent(
                    tradingActivationSuccess(
                        { navigateBack() },
                        {
                            // The continue action depends on where the screen was opened from.
                            // From AccountDetails, the QuateVel result is emitted to the caller.
                            // From TraderList, the matching navigation event goes through
                            // navigationMediator instead.
                            when (navigateFrom) {
                                ToActivationNavigateFrom.AccountDetails ->
                                    emitResult(TradingActivationResult.QuateVel)
                                ToActivationNavigateFrom.TraderList ->
                                    navigationMediator.accept(
                                        AccountsNavigationEvent.TradingActivation.QuateVel
                                    )
                            }
                        },
                    )
                )
            },
        )

        // All transitions must be added to dsl before this call, because the config is created
        // from the dsl at this point.
        return buildMachine(createMachineConfig(dsl))
    }
}
