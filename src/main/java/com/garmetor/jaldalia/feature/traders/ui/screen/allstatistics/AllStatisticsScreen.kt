package com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun AllStatisticsScreen(
    tab: StatisticTab,
    from: ToAllStatisticsNavigateFrom,
    model: AllStatisticsViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = getFlowKey(LocalFlowProvider.current)
        // The view model is looked up in the store of the current flow and kept while the store stays the same
        remember(store) {
            store.get(flowKey, AllStatisticsViewModel::class, false, tab, from) as AllStatisticsViewModel
        }
    },
) {
    MviScreen(model) { state, intents ->
        ComposableSingletonsAllStatisticsScreen.screenContent(state, intents)
    }

    // Read during composition, since a composition local can't be read inside the effect's
    // coroutine.
    val engine = LocalFlowEngine.current
    // Collection restarts only when a different model instance is passed.
    LaunchedEffect(model) {
        // collectLatest cancels handling of an event once a newer one arrives.
        model.screenEvents.collectLatest {
            when (it) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(it)
            }
        }
    }
}
