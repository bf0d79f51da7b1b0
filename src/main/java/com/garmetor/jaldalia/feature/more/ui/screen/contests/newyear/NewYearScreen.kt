package com.garmetor.jaldalia.feature.more.ui.screen.contests.newyear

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

private const val NUMBERS_MAX_SIZE = 5

@Composable
fun NewYearScreen(
    model: NewYearViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The view model is looked up once per store and scoped to the current flow
        remember(store) {
            store.get(flowKey, NewYearViewModel::class, false) as NewYearViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        newYearScreenContent(state, intents)
    }

    // The collector restarts when the model or the engine changes.
    LaunchedEffect(model, engine) {
        // Every event is handled, also one equal to the previous one. A newer event cancels
        // handling of the one still in progress.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
