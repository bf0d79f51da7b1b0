/*
 * Shows the avatar confirmation screen. It takes a ConfirmAvatarViewModel from the view-model
 * store under the current flow key and hands its state and intents to confirmAvatarContent through
 * MviScreen. It then passes the model's screen events on to the flow engine: NavigateBack leaves
 * the flow, and ScreenResult goes to the engine's accept.
 */
package com.garmetor.common.feature.profile.ui.screen.confirmavatar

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
fun ConfirmAvatarScreen(
    // By default the view model is taken from the store under the current flow's key
    model: ConfirmAvatarViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed on the store, so the lookup runs again only when the store changes; the cast
        // throws if that key holds another model type.
        remember(store) {
            store.get(flowKey, ConfirmAvatarViewModel::class, false) as ConfirmAvatarViewModel
        }
    },
) {

    val engine = LocalFlowEngine.current

    MviScreen(model, { viewState, viewIntents -> confirmAvatarContent(viewState, viewIntents) })

    // Keyed on the model, so a different model instance restarts the event collection.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one still running.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()

                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
