/*
 * Renders the instruments list for a tab and stock type through MviScreen and forwards the view
 * model's screen events to the flow engine as back navigation or accepted results.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun InstrumentsListScreen(
    tab: MarketTab,
    type: StockType,
    model: InstrumentsListViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // Obtained from the store once per store instance
        remember(store) {
            // Tab and type go to the store lookup together with the flow key, and the cast throws
            // if the store returns another type.
            store.get(flowKey, InstrumentsListViewModel::class, false, tab, type) as InstrumentsListViewModel
        }
    }
) {
    val flowEngine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> ComposableSingletonsInstrumentsListScreenKt.instrumentsListContent(state, intents) }

    // Keyed on model, so collection restarts when a different view model instance is passed.
    LaunchedEffect(model) {
        // A newer event cancels any unfinished handling.
        model.screenEvents
            .collectLatest {
                // Events that are neither of these two types match no branch and are dropped.
                when (it) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(it)
                }
            }
    }
}
