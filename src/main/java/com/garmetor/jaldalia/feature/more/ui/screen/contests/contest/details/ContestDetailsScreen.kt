/*
 * Shows contest details by binding a view model, taken from the current view model store under the
 * flow key, to an MVI screen that renders the scaffold from its state. The model's screen events
 * are forwarded to the flow engine as back navigation or results.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.contest.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.app.routing.currentViewModelStore
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.jaldalia.feature.more.domain.entity.Contest

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ContestDetailsScreen(
    marker: Contest.Marker,
    model: ContestDetailsViewModel = currentViewModelStore().let { store ->
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The model is remembered per store only, so the same model survives recomposition, and a
        // changed marker or flow key alone does not fetch another one.
        remember(store) {
            store.get(flowKey, ContestDetailsViewModel::class, false, marker) as ContestDetailsViewModel
        }
    },
): ContestDetailsResult? {
    val intents = remember { ViewIntents() }
    val engine = LocalFlowEngine.current
    MviScreen(model = model, intents = intents) { state, _ ->
        ContestDetailsScaffold(state)
    }
    // Keyed on the model, so collection restarts if a different model is passed; collectLatest
    // cancels unfinished handling when a newer event arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }
    // Always null here; results reach the caller only through engine.accept.
    return null
}
