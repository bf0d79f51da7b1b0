package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear.numbers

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

/**
 * The model is created once per view model store, and navigation events are forwarded to the flow
 * engine while this screen is composed.
 */
@Composable
fun NewYearNumbersScreen(
    model: NewYearNumbersViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The view model instance is kept per store and scoped to the current flow
        remember(store) {
            store.get(flowKey, NewYearNumbersViewModel::class, false, *emptyArray<Any>()) as NewYearNumbersViewModel
        }
    }
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, input -> screenContent(state, input) }
    // Keyed on the model, so event collection restarts only when a different model instance is
    // supplied.
    LaunchedEffect(model) {
        // Consecutive equal events are dropped, and collectLatest cancels handling of an event
        // still in progress when a newer one arrives.
        model.screenEvents.distinctUntilChanged().collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
