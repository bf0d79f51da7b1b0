package com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter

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
internal fun SignalsFilterScreen(
    model: SignalsFilterViewModel = run {
        // Resolve the view model from the store, scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the model is resolved once per store; a new flow key alone
        // does not re-resolve it.
        remember(store) {
            store.get(flowKey, SignalsFilterViewModel::class, false) as SignalsFilterViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { _, _ -> }

    LaunchedEffect(model) {
        // Back-to-back equal events are handled once, and a newer event cancels the handling of
        // the one before.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { screenEvent ->
                when (screenEvent) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(screenEvent)
                }
            }
    }
}
