/*
 * Shows the linked-accounts screen: it takes its view model from the view model store under the
 * current flow's key, renders the model's state through MviScreen into
 * LinkedAccountsScreenContent, and passes the model's screen events to the flow engine.
 * NavigateBack events move the flow back, and ScreenResult events are handed to the engine.
 */
package com.garmetor.common.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun LinkedAccountsScreen(
    model: LinkedAccountsViewModel = run {
        // The view model is kept in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // remember is keyed only on store, so the lookup runs again when the store instance
            // changes but not when flowKey alone changes.
            store.get(flowKey, LinkedAccountsViewModel::class, false) as LinkedAccountsViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        LinkedAccountsScreenContent(
            state = state,
            intents = intents,
        )
    }
    // Collection restarts if the model changes.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }
}
