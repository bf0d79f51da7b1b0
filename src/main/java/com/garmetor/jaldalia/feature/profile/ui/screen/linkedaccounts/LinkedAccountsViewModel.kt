/*
 * Runs the linked-accounts screen as a state machine. On start it launches the linked-accounts
 * fetch and folds each linkedAccounts emission into the list and the current id. Choosing an
 * account starts a selection that closes the screen on success or shows an error snackbar on
 * failure. The fetch and the selection both write the one contentLoadState field.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Stable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentAction
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.uikit.event.Snackbar
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@ViewModel(scope = ProfileScope::class)
@Stable
class LinkedAccountsViewModel @Inject constructor(
    private val profileModel: ProfileModel,
) : BaseViewModel<ViewState, ViewIntents, Unit>() {

    override fun buildMachine(): Machine<ViewState> = machine {
        // The default state is paired with a block that starts the fetch, so the account list
        // stays empty until linkedAccounts first emits.
        initial = ViewState() to {
            profileModel.fetchLinkedAccounts.start()
        }

        onEach(intent0(ViewIntents::navigateBack)) {
            action { _, _, _ ->
                navigateBack()
            }
        }

        onEach(intent1(ViewIntents::chooseAccount)) {
            // The third lambda parameter is the Account.Id sent with the intent, and
            // selectLinkedAccount receives its raw value.
            action { _, _, id ->
                profileModel.selectLinkedAccount.start(id.value)
            }
        }

        // Example: current account A with linked accounts A and B gives [A, B], because distinctBy
        // keeps the first occurrence and the current account is placed first.
        onEach(profileModel.linkedAccounts) {
            // Current account first, followed by linked ones, without duplicate ids
            transitionTo { old, accounts ->
                old.copy(
                    accounts = (listOf(accounts.currentUserAccount) + accounts.linkedUserAccounts).distinctBy { it.id },
                    currentAccountId = accounts.currentUserAccount.id,
                )
            }
        }

        // The error action restarts the same fetch work, so a failed load can be retried.
        configureContentLoadTransitions(
            work = profileModel.fetchLinkedAccounts,
            contentLoadStateExtractor = ViewState::contentLoadState,
            withContentLoadState = { old, state -> old.copy(contentLoadState = state) },
            errorActions = ErrorActions({ profileModel.fetchLinkedAccounts.start() }),
            false,
        )
        // The selection uses contentLoadState as its busy flag, with true mapped to Loading and
        // false to Ready, and this overwrites whatever the fetch had set.
        configureContentAction(
            work = profileModel.selectLinkedAccount,
            onError = { _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            },
            withLoadingFlag = { old, flag ->
                old.copy(
                    contentLoadState = if (flag) ContentLoadState.Loading else ContentLoadState.Ready,
                )
            },
            onSuccess = { _, _, _ ->
                navigateBack()
            },
        )
    }
}
