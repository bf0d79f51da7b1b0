/*
 * Shows the user sessions screen. It gets its view model from the local store under the current
 * flow key and binds it to a fresh intents object through MviScreen. It then forwards the model's
 * screen events to the flow navigator: NavigateBack goes back, and ScreenResult is passed to
 * accept.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.rememberFlow
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun UserSessionsScreen(
    model: UserSessionsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // This is keyed only on the store, so a new flow key under the same store does not fetch a
        // new model.
        remember(store) {
            store.get(flowKey, UserSessionsViewModel::class, false) as UserSessionsViewModel
        }
    },
) {
    // This is remembered without keys, so the same intents object survives recomposition.
    val intents = remember { ViewIntents() }
    val navController = rememberFlow()

    // The render lambda ignores both arguments, so no content here is drawn from state.
    MviScreen(model, intents) { _, _ -> }

    // Collection restarts when the model changes. Every event is handled in order, including one
    // equal to the event before it.
    LaunchedEffect(model) {
        model.screenEvents.collect { event ->
            when (event) {
                is NavigateBack -> navController.navigateBack()
                is ScreenResult -> navController.accept(event)
            }
        }
    }

}
