/*
 * Shows the friends screen by resolving a MyFriendsViewModel from a store scoped to the current
 * flow and rendering its state through MviScreen. The model's one-off screen events are sent to
 * the flow engine: NavigateBack goes back, and ScreenResult is passed to the engine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.app.routing.ViewModelStoreProvider
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngineTransitions
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.ViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

private val minDep = 100.toBigDecimal()

@Composable
fun MyFriendsScreen(
    // Resolves the view model from the store, scoped to the current flow
    model: MyFriendsViewModel = run {
        val store: ViewModelStore = ViewModelStoreProvider.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so the lookup runs again only when the store instance changes.
        remember(store) {
            store.get(flowKey, MyFriendsViewModel::class, false, *emptyArray<Any>()) as MyFriendsViewModel
        }
    }
) {
    // Remembered without keys, so every recomposition reuses one intents instance.
    val intents: BaseViewIntents = remember {
        ViewIntents()
    }

    val engine: FlowEngine = LocalFlowEngineTransitions.current
    MviScreen(model, intents) { state, screenIntents ->
        MyFriendsContent(state, screenIntents)
    }
    // Restarts collection when the model changes; collectLatest cancels handling of an event still
    // in progress once a newer event arrives.
    LaunchedEffect(model) {
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> {
                        engine.navigateBack()
                    }
                    is ScreenResult<*> -> {
                        engine.accept(event)
                    }
                }
            }
    }
}
