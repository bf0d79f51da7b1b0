/*
 * Drives the linked-accounts screen as a state machine over a single ViewState. It fetches linked
 * accounts on start and rebuilds the account list each time profileModel.linkedAccounts emits.
 * Fetch progress and errors are mapped into contentLoadState. Choosing an account starts
 * selectLinkedAccount, shows an error snackbar if it fails, and navigates back when it succeeds.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.Account
import com.garmetor.common.feature.profile.domain.entity.LinkedAccounts
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar

import me.tatarka.inject.annotations.Inject

import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = ProfileScope::class)
public class LinkedAccountsViewModel @Inject constructor(
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {
    override val intents: ViewIntents = ViewIntents()

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl(ViewState::class)

        // Paired with the initial state as its start action, so the fetch is started for the first
        // state without any intent.
        val fetchOnStart: suspend (ViewState) -> Unit = { profileModel.fetchLinkedAccounts.start() }
        dsl.initial = ViewState() to fetchOnStart

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ ->
            navigateBack()
        }
        // Each transition is added to the list for dsl.klass, the class passed to MachineDsl, so
        // it applies in every ViewState. getOrPut creates that list on first use.
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(navigateBackTransition)

        // The intent carries an Account.Id, and the action passes its raw value to
        // selectLinkedAccount.
        val chooseAccountTransition = TransitionDsl<ViewState, ViewState, Account.Id>(intent1(ViewIntents::chooseAccount))
        chooseAccountTransition.action { _, _, id ->
            profileModel.selectLinkedAccount.start(id.value)
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(chooseAccountTransition)

        val linkedAccountsTransition = TransitionDsl<ViewState, ViewState, LinkedAccounts>(profileModel.linkedAccounts)
        linkedAccountsTransition.transitionTo { state, accounts ->
            // Current account first, then the linked ones, each id only once
            val allAccounts = listOf(accounts.currentUserAccount) + accounts.linkedUserAccounts
            // distinctBy keeps the first occurrence of each id, so the current account stays
            // first. For example, current A(1) with linked [B(2), A(1)] gives [A, B].
            val distinctAccounts = allAccounts.distinctBy { it.id }
            state.copy(
                accounts = distinctAccounts,
                currentAccountId = accounts.currentUserAccount.id,
            )
        }
        dsl.transitions.getOrPut(dsl.klass) { mutableListOf() }.add(linkedAccountsTransition)

        // Fetch progress is written into contentLoadState, and the error actions retry by starting
        // the same fetch again.
        dsl.configureContentLoadTransitions(
            profileModel.fetchLinkedAccounts,
            { state -> state.contentLoadState },
            { state, loadState -> state.copy(contentLoadState = loadState) },
            ErrorActions({ profileModel.fetchLinkedAccounts.start() }),
            false,
        )

        // The selection shares contentLoadState with the fetch. Selecting sets Loading, and
        // finishing sets Ready whatever the state was before. A failure sends an error snackbar
        // built from the error, and success navigates back.
        dsl.configureContentAction(
            profileModel.selectLinkedAccount,
            { _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            },
            loadingStateWrite = { state, isLoading ->
                state.copy(
                    contentLoadState = if (isLoading) ContentLoadState.Loading else ContentLoadState.Ready,
                )
            },
            onSuccess = { _, _, _ ->
                navigateBack()
            },
        )

        return buildMachine(createMachineConfig(dsl))
    }
}
