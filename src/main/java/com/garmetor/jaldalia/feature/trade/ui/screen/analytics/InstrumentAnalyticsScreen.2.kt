package com.garmetor.jaldalia.feature.trade.ui.screen.analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.domain.entity.Symbol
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
fun InstrumentAnalyticsScreen(
    symbol: Symbol,
    model: InstrumentAnalyticsViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Keyed on the store only, so a later symbol or flow key reuses the first model while the
        // store is unchanged.
        remember(store) {
            store.get(
                flowKey,
                InstrumentAnalyticsViewModel::class,
                false,
                *arrayOf<Any>(symbol),
            ) as InstrumentAnalyticsViewModel
        }
    },
) {
    // Read here because a composition local cannot be read inside the effect's coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        InstrumentAnalyticsScreenContent(state, intents)
    }
    LaunchedEffect(model) {
        // Consecutive equal events are handled once, and a newer event cancels handling still
        // running for the previous one.
        model.screenEvents.distinctUntilChanged().collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
