/*
 * Shows the contest participation confirmation screen and passes the view model's screen events to
 * the flow engine. By default the model comes from the view model store under the current flow
 * key, built with the contest info and account type id. MviScreen renders the state and sends
 * intents to the model. A keyed effect turns NavigateBack into back navigation and hands
 * ScreenResult to the engine. The function always returns null, so results reach the caller only
 * through the engine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.app.routing.LocalViewModelStore
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.jaldalia.feature.more.ui.screen.contests.list.entity.ContestInfoUi

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ConfirmationApplicationScreen(
    contestInfoUi: ContestInfoUi,
    activeAccountTypeId: String,
    model: ConfirmationApplicationViewModel = run {
        // The view model is scoped to the current flow and created with the screen arguments
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on store, so new contestInfoUi or activeAccountTypeId values alone do not
        // fetch a different model.
        remember(store) {
            store.get(
                flowKey,
                ConfirmationApplicationViewModel::class,
                false,
                contestInfoUi,
                activeAccountTypeId,
            ) as ConfirmationApplicationViewModel
        }
    },
): ApplicationResult? {
    val intents = remember { ViewIntents() }
    val engine = LocalFlowEngine.current

    MviScreen(model, intents) { state, viewIntents ->
        ConfirmationApplicationContent(state, viewIntents)
    }

    // Keyed on model, so collection restarts only for a new model.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                // Events other than these two types are ignored.
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult<*> -> engine.accept(it)
                }
            }
    }

    return null
}
