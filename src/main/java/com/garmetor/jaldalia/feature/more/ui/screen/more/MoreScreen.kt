package com.garmetor.jaldalia.feature.more.ui.screen.more

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun MoreScreen(
    // By default the view model is taken from the store of the current flow
    model: MoreViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so the same instance is reused across recompositions while the
        // store stays the same.
        remember(store) { store.get(flowKey, MoreViewModel::class, false) as MoreViewModel }
    },
): MoreResult? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        MoreContent(state, intents)
    }
    // Keyed on the model, so collection restarts only when a different model is passed in.
    LaunchedEffect(model) {
        // Every event is handled, including one equal to the one just before it. collectLatest
        // cancels handling of the previous event when a new one arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Always null: results are handed to the engine through accept instead of being returned.
    return null
}
