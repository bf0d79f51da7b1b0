/*
 * Runs the accounts list screen as a state machine. Intents from ViewIntents do one of three
 * things: change the filters in ViewState, start operations on AccountsModel, or pass results and
 * navigation to the caller and the mediator. Two flows feed state. isEu and isCqfAvailable decide
 * which tabs are offered, and the accounts flow is paired with the current filters, so the visible
 * list is recomputed when either changes. Each model operation is wired through
 * configureContentAction, which raises refreshing or operationRunning and posts snackbars. The
 * initial fetch starts when the machine is built, and its load state lands in accountsState.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import com.garmetor.jaldalia.feature.account.domain.entity.Account
import androidx.compose.runtime.Stable
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.account.domain.AccountsModel
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationEvent
import com.garmetor.jaldalia.feature.account.ui.AccountsNavigationMediator
import com.garmetor.uikit.event.Snackbar
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

private fun ViewState.Tab.matches(kind: Account.Kind): Boolean = when (this) {
    ViewState.Tab.All -> true
    ViewState.Tab.Trading -> kind == Account.Kind.Trade
    ViewState.Tab.Copying -> kind == Account.Kind.Copyright
    ViewState.Tab.CQF -> kind == Account.Kind.CQF
    ViewState.Tab.Other -> kind in Account.Kind.entries - listOf(Account.Kind.Trade, Account.Kind.Copyright, Account.Kind.CQF)
}

@Stable
@ViewModel(scope = AuthorizedScope::class)
class AccountsViewModel @Inject constructor(
    private val model: AccountsModel,
    private val mediator: AccountsNavigationMediator
) : BaseViewModel<ViewState, ViewIntents, AccountsResult>() {

    override val intents = ViewIntents()

    /**
     * transitionTo handlers return a new ViewState built with copy. action handlers only run side
     * effects such as starting operations, sending view events or emitting results.
     */
    override fun buildMachine(): Machine<ViewState> = machine {
        // The account list comes from model.accounts; this starts the initial load when the machine
        // is created.
        initial = ViewState() to {
            model.fetchAccounts.start()
        }

        // Dismissal goes through the navigation mediator, while createAccount and Information
        // leave the screen through emitResult.
        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                mediator.accept(AccountsNavigationEvent.AccountsDismissed)
            }
        }
        onEach(intent0(ViewIntents::createAccount)) {
            action { _, _, _ ->
                emitResult(AccountsResult.CreateAccount)
            }
        }
        // Changing only the filters is enough, because the accounts subscription below reads
        // state.filters and rebuilds the visible list.
        onEach(intent1(ViewIntents::selectTab)) {
            transitionTo { state, tab ->
                state.copy(filters = state.filters.copy(tab = tab))
            }
        }
        // A null mode sent here clears the mode filter, the same as resetModeFilter.
        onEach(intent1(ViewIntents::filterByMode)) {
            transitionTo { state, mode ->
                state.copy(filters = state.filters.copy(mode = mode))
            }
        }
        onEach(intent1(ViewIntents::filterByPlatform)) {
            transitionTo { state, platform ->
                state.copy(filters = state.filters.copy(platform = platform))
            }
        }
        onEach(intent0(ViewIntents::resetModeFilter)) {
            transitionTo { state, _ ->
                state.copy(filters = state.filters.copy(mode = null))
            }
        }
        onEach(intent0(ViewIntents::resetPlatformFilter)) {
            transitionTo { state, _ ->
                state.copy(filters = state.filters.copy(platform = null))
            }
        }
        // Clears mode and platform together but keeps the selected tab and the showHidden flag.
        onEach(intent0(ViewIntents::resetFilters)) {
            transitionTo { state, _ ->
                state.copy(filters = state.filters.copy(mode = null, platform = null))
            }
        }
        onEach(intent0(ViewIntents::toggleHidden)) {
            transitionTo { state, _ ->
                state.copy(filters = state.filters.copy(showHidden = !state.filters.showHidden))
            }
        }
        // Routes each account interaction. Remove and ResetStatistics first show a confirmation
        // dialog whose confirm button fires the matching confirm intent. Information leaves the
        // screen with a Details result, and Accessibility is passed to the mediator with the
        // account.
        onEach(intent1(ViewIntents::interact)) {
            action { _, _, (account, interaction) ->
                when (interaction) {
                    is Account.Interaction.SetPrimary -> {
                        // Starts the operation directly, without the actions check that the
                        // setPrimary intent below performs.
                        model.setPrimary.start(account.id)
                    }

                    is Account.Interaction.Accessibility -> mediator.accept(
                        account,
                        interaction
                    )

                    is Account.Interaction.Information -> {
                        emitResult(AccountsResult.Details(account))
                    }

                    is Account.Interaction.ToggleVisibility -> {
                        // toggleVisibility receives the whole account, while setPrimary, restore
                        // and remove receive only its id.
                        model.toggleVisibility.start(account)
                    }

                    is Account.Interaction.Restore -> {
                        model.restore.start(account.id)
                    }

                    is Account.Interaction.Remove -> sendViewEvent(
                        confirmAccountRemove(account.id)
                    )

                    is Account.Interaction.ResetStatistics -> sendViewEvent(
                        confirmResetStatistics(account.id)
                    )

                    is Account.Interaction.PublicLink -> model.share.start(account)
                }
            }
        }
        // Starts the operation only when the account lists SetPrimary among its actions; otherwise
        // a snackbar explains why it cannot be done.
        onEach(intent1(ViewIntents::setPrimary)) {
            action { _, _, account ->
                if (account.actions.contains(Account.Action.SetPrimary)) {
                    model.setPrimary.start(account.id)
                } else {
                    // Platform is checked before kind, so a CTrader account of kind Social gets
                    // the CTrader message.
                    val resourceText: TextRef.Res = when {
                        account.platform == Account.Platform.CTrader -> resRef(R.string.accounts_setPrimary_ctrader_error_message)
                        account.kind == Account.Kind.Social -> resRef(R.string.accounts_setPrimary_social_error_message)
                        else -> resRef(R.string.accounts_setPrimary_error_message)
                    }

                    sendViewEvent(
                        Snackbar(
                            message = resourceText
                        )
                    )
                }
            }
        }
        // Uses refreshAccounts rather than fetchAccounts, so progress shows through the refreshing
        // flag and accountsState is left as it is.
        onEach(intent0(ViewIntents::refresh)) {
            action { _, _, _ ->
                model.refreshAccounts.start()
            }
        }
        // Reached from the dialog built by confirmAccountRemove once the user confirms.
        onEach(intent1(ViewIntents::confirmAccountRemove)) {
            action { _, _, id ->
                model.remove.start(id)
            }
        }
        // Reached from the dialog built by confirmResetStatistics once the user confirms.
        onEach(intent1(ViewIntents::confirmResetStatistics)) {
            action { _, _, id ->
                model.resetStatistics.start(id)
            }
        }

        // fetch available tabs
        onEach(
            combine(
                model.isEu, model.isCqfAvailable, ::Pair
            )
        ) {
            // combine waits for a first value from both isEu and isCqfAvailable, so tabs stays
            // empty until then. Entries are walked in declaration order, so with isEu true and
            // isCqfAvailable false the result is All, Trading, Other.
            transitionTo { state, (isEu, isCqfAvailable) ->
                val tabs = buildList {
                    for (tab in ViewState.Tab.entries) {
                        if (isEu && tab == ViewState.Tab.Copying) {
                            continue
                        }

                        if (!isCqfAvailable && tab == ViewState.Tab.CQF) {
                            continue
                        }

                        add(tab)
                    }
                }
                state.copy(tabs = tabs)
            }
        }

        // load accounts
        onEach(
            model.accounts.flatMapLatest { data ->
                viewStateFlow.mapDistinctChanges { state -> data to state.filters }
            }
        ) {
            // The pair is rebuilt from each new account list and from the current filters read off
            // viewStateFlow. A filter intent therefore reruns this transition without fetching
            // again.
            transitionTo { state, (data, filters) ->
                var accounts = data
                    .filter {
                        // Tab, mode and platform must all match, and a null mode or platform turns
                        // that check off.
                        filters.tab.matches(it.kind) &&
                            (filters.mode == null || filters.mode == it.mode) &&
                            (filters.platform == null || filters.platform == it.platform)
                    }
                // hasHidden is taken before hidden accounts are dropped, so the visibility toggle
                // stays available while they are concealed. It only counts accounts that pass the
                // tab, mode and platform checks.
                val hasHidden = accounts.any { it.isHidden }

                if (!filters.showHidden) {
                    accounts = accounts.filter { !it.isHidden }
                }

                // availableKinds and showFilters come from the unfiltered data, so narrowing the
                // filters never removes the filter controls. showFilters turns true from five
                // accounts upward, since 5 > 4.
                state.copy(
                    accounts = accounts,
                    availableKinds = data.map { it.kind }.distinct(),
                    showFilters = data.size > 4,
                    visibilityToggleAvailable = hasHidden
                )
            }
        }

        // actions
        configureContentAction(
            model.refreshAccounts,
            loadingStateWrite = { state, inProgress ->
                state.copy(refreshing = state.accountsState is ContentLoadState.Ready && inProgress)
            },
            // nothing to report on a successful refresh
            onSuccess = { _, _, _ -> },
        )

        // As with refresh, the busy flag is raised only while accountsState is Ready and the
        // operation is in progress, so work during the first load leaves operationRunning false.
        configureContentAction(
            model.remove,
            loadingStateWrite = { state, inProgress ->
                state.copy(operationRunning = state.accountsState is ContentLoadState.Ready && inProgress)
            },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.accountActions_deleteAccount_success)
                    )
                )
            },
        )

        // Errors become error snackbars through snackBarDescription. On success a confirmation
        // snackbar is sent and then navigateBack() runs.
        configureContentAction(
            model.setPrimary,
            onError = { _, error ->
                sendViewEvent(
                    Snackbar(
                        message = error.snackBarDescription(),
                        isError = true,
                    )
                )
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(operationRunning = state.accountsState is ContentLoadState.Ready && inProgress)
            },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.account_set_primary_success_snack_message)
                    )
                )

                navigateBack()
            },
        )

        // Same error and busy handling as setPrimary, but success only posts a snackbar and stays
        // on the screen.
        configureContentAction(
            model.resetStatistics,
            onError = { _, error ->
                sendViewEvent(
                    Snackbar(
                        message = error.snackBarDescription(),
                        isError = true,
                    )
                )
            },
            loadingStateWrite = { state, inProgress ->
                state.copy(operationRunning = state.accountsState is ContentLoadState.Ready && inProgress)
            },
            onSuccess = { _, _, _ ->
                sendViewEvent(
                    Snackbar(
                        message = resRef(R.string.statistics_reset_success_snack_message)
                    )
                )
            },
        )

        // Maps fetchAccounts progress into accountsState. The error action retries by starting
        // fetchAccounts again, the same call made by the initial block.
        configureContentLoadTransitions(
            model.fetchAccounts,
            { state -> state.accountsState },
            { state, contentState -> state.copy(accountsState = contentState) },
            ErrorActions({ model.fetchAccounts.start() })
        )
    }
}
