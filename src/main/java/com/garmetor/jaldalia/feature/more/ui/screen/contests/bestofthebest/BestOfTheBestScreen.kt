package com.garmetor.jaldalia.feature.more.ui.screen.contests.bestofthebest

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.back
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun BestOfTheBestScreen(
    // By default the view model is taken from the store of the current flow
    model: BestOfTheBestViewModel = run {
        val params = emptyArray<Any>()
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store only, so the same view model is kept while the store stays the same.
        remember(store) {
            store.get(flowKey, BestOfTheBestViewModel::class, false, *params) as BestOfTheBestViewModel
        }
    },
): BestOfTheBestResult? {

    val engine = LocalFlowEngine.current

    MviScreen(model) { _, _ -> }

    LaunchedEffect(model) {
        // Repeated equal events in a row are dropped, and a newer event cancels handling of the
        // previous one.
        model.screenEvents.distinctUntilChanged().collectLatest {
            when (it) {
                is NavigateBack -> engine.back()
                is ScreenResult -> engine.accept(it)
            }
        }
    }

    // Always null: results reach the flow through engine.accept instead.
    return null
}
