/*
 * Shows the SumSub screen. It renders the view model's state through MviScreen and sends the
 * model's one-off screen events to the flow engine. The view model decides when to go back or hand
 * over a result, and the engine carries out that navigation.
 */
package com.garmetor.common.feature.profile.ui.screen.sumsub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun SumSubScreen(
    // By default the view model is taken from the store, scoped to the current flow
    model: SumSubViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the same model instance survives recompositions and is
        // fetched again only when the store changes.
        remember(store) {
            store.get(flowKey, SumSubViewModel::class, false) as SumSubViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents ->
        SumSubScreenContentImpl(state, intents)
    }

    // Keyed on model, so collection restarts for a new model; collectLatest cancels handling of an
    // event once a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest {
                // Any event other than these two is ignored.
                when (it) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(it)
                }
            }
    }
}
