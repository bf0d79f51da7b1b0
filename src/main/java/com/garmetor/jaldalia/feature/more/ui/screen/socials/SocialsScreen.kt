/*
 * Shows the socials screen. It gets a SocialsViewModel from the view-model store, keyed by the
 * current flow, and renders its state through MviScreen. It also sends the model's screen events
 * to the flow engine: NavigateBack goes back in the flow, and ScreenResult values are passed to
 * engine.accept.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.socials

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun SocialsScreen(
    // By default the view model is taken from the store of the current flow
    model: SocialsViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // remember is keyed only on store, so the model is looked up once per store instance;
        // flowKey is not a key, so a changed flow with the same store keeps the earlier model.
        remember(store) {
            store.get(flowKey, SocialsViewModel::class, false, *arrayOf<Any>()) as SocialsViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents -> ComposableSingletonsSocialsScreenKt.`lambda$1729937538`(state, intents) }
    // Keyed on model, so the event collection restarts only when a different model instance is
    // passed in.
    LaunchedEffect(model) {
        // collectLatest cancels a handler still running when a new event arrives.
        model.screenEvents
            .collectLatest { result ->
                when (result) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(result)
                }
            }
    }
}
