/*
 * Runs a staged account-creation screen: it loads account availability, lets the user pick real or
 * demo mode within per-mode limits, then a category, then a generated form whose successful
 * submission moves to a result stage. A state machine built in buildMachine pairs each intent or
 * job result with a ViewState transition and, where needed, a side-effect action. The category
 * chosen in ViewState is passed to the form generator on selection and is read back by formParams,
 * so it must be set before the form is used. Outcomes leave through emitResult, the navigation
 * mediator or view events.
 */
package com.garmetor.jaldalia.feature.account.ui.create

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.form.ui.FormViewModel1
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.BlockingError
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.UiActionsMediator
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.domain.entity.AccountsAvailability
import com.garmetor.jaldalia.feature.account.domain.entity.CreateAccountFormResults
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.jaldalia.feature.account.ui.create.mappers.mapCreatedAccount
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.remo.successResults

@ViewModel(scope = AuthorizedScope::class)
@Stable
class CreateAccountViewModel @Inject constructor(
    private val model: AccountsModel,
    private val accountsMediator: AccountsNavigationMediator,
    private val actionsMediator: UiActionsMediator,
) : FormViewModel1<ViewState, ViewIntents, AccountsAvailability.Category, CreateAccountResult>(
    model.createAccountFormGenerator,
) {

    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> = machine {
        // Starts from a default ViewState and starts the availability fetch, whose success results
        // are handled further down.
        initial = ViewState() to {
            model.fetchAccountsAvailability.start()
        }

        // Steps back through the creation stages; leaves the screen from the first stage
        onEach(intent0(ViewIntents::navigateBack)) {
            transitionTo { state, _ ->
                when (state.stage) {
                    ViewState.Stage.Availability -> state
                    ViewState.Stage.Category -> state.copy(stage = ViewState.Stage.Availability)
                    ViewState.Stage.Form -> state.copy(stage = ViewState.Stage.Category)
                    ViewState.Stage.Result -> state.copy(stage = ViewState.Stage.Form)
                }
            }
            // Availability is the only stage the transition maps to itself, so only that stage
            // makes this check leave the screen.
            action { state, _, _ ->
                if (state.stage == ViewState.Stage.Availability) navigateBack()
            }
        }

        // A null success result keeps the availability already in state.
        onEach(model.fetchAccountsAvailability.jobFlow.successResults()) {
            transitionTo { state, availability ->
                state.copy(availability = availability ?: state.availability)
            }
        }

        onEach(intent0(ViewIntents::createRealAccount)) {
            transitionTo { state, _ ->
                if (state.availability.real.count < state.availability.real.limit) {
                    state.copy(stage = ViewState.Stage.Category, selectedMode = Account.Mode.Real)
                } else {
                    state
                }
            }
            action { _, state, _ ->
                if (state.availability.real.count >= state.availability.real.limit) {
                    // Shows the limit as "count/limit", such as "3/3", with an action that sends
                    // the user to support through the UI actions mediator.
                    sendViewEvent(
                        accountsLimitExceeded("${state.availability.real.count}/${state.availability.real.limit}") {
                            actionsMediator.accept(UiMessage.Action.Support)
                        },
                    )
                }
            }
        }

        // Same flow as the real-account intent, but checked against the demo counters and
        // selecting Demo mode.
        onEach(intent0(ViewIntents::createDemoAccount)) {
            transitionTo { state, _ ->
                if (state.availability.demo.count < state.availability.demo.limit) {
                    state.copy(stage = ViewState.Stage.Category, selectedMode = Account.Mode.Demo)
                } else {
                    state
                }
            }
            action { _, state, _ ->
                if (state.availability.demo.count >= state.availability.demo.limit) {
                    sendViewEvent(
                        accountsLimitExceeded("${state.availability.demo.count}/${state.availability.demo.limit}") {
                            actionsMediator.accept(UiMessage.Action.Support)
                        },
                    )
                }
            }
        }

        // Reports success to the caller whatever the current stage is.
        onEach(intent0(ViewIntents::done)) {
            action { _, _, _ ->
                emitResult(CreateAccountResult.Success)
            }
        }

        onEach(intent0(ViewIntents::topUp)) {
            // Builds the created account from state and the current form value; when that mapping
            // yields null, no top-up navigation event is sent.
            action { _, state, _ ->
                state.mapCreatedAccount(form.value)
                    ?.let { AccountsNavigationEvent.Interaction(it, Account.Interaction.TopUp) }
                    ?.let { accountsMediator.accept(it) }
            }
        }

        onEach(intent1(ViewIntents::selectCategory)) {
            transitionTo { state, category ->
                state.copy(stage = ViewState.Stage.Form, selectedCategory = category)
            }
            // Fetches the form for the chosen category right after the state switches to the Form
            // stage.
            action { _, _, category ->
                model.createAccountFormGenerator.fetch.start(category)
            }
        }

        // Refetches the form through the base class, which reads the selected category through
        // formParams.
        onEach(intent0(ViewIntents::updateForm)) {
            action { _, _, _ ->
                fetchForm()
            }
        }

        // Mirrors the availability job's load state into availabilityState; the error action
        // retries by restarting the same fetch.
        configureContentLoadTransitions(
            model.fetchAccountsAvailability,
            { it.availabilityState },
            { state, loadState: ContentLoadState -> state.copy(availabilityState = loadState) },
            ErrorActions({ model.fetchAccountsAvailability.start() }),
            false,
        )

        configureFormActions<CreateAccountFormResults>(
            transform = { state, loadState: ContentLoadState -> state.copy(formState = loadState) },
            formState = { it.formState },
            onFormSubmitted = { model.refreshAccounts.start() },
            onFormSubmitError = { e ->
                if (e !is BlockingError) {
                    sendViewEvent(Snackbar(e.snackBarDescription(), isError = true))
                }
            },
            submitSuccessStateWrite = { state, results ->
                state.copy(
                    stage = ViewState.Stage.Result,
                    formState = ContentLoadState.Ready,
                    createdAccountLabel = results.label,
                    createdAccountId = results.accountId,
                )
            },
        )
    }

    /**
     * Ignores the state argument and reads the current view state, throwing IllegalStateException
     * with the given message when no category has been selected.
     */
    override fun formParams(state: ViewState, form: Form): AccountsAvailability.Category {
        return checkNotNull(viewStateFlow.value.selectedCategory) {
            "Account category must be selected before creating account"
        }
    }
}
