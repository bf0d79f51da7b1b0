package com.garmetor.common.debug.main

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
fun MainDebugScreen(
    model: MainDebugViewModel = run {
        // The view model is taken from the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only; a new flow key alone does not fetch another view model.
        remember(store) {
            store.get(flowKey, MainDebugViewModel::class, false) as MainDebugViewModel
        }
    }
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { _, _ ->
        // TODO: implement screen
    }
    // Restarts collection whenever a different model is passed.
    LaunchedEffect(model) {
        // Repeats of the previous event are dropped; a newer event cancels unfinished handling of
        // the last.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
