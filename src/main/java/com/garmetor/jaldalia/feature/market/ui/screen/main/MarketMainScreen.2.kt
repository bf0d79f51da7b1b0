package com.garmetor.jaldalia.feature.market.ui.screen.main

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
public fun MarketMainScreen(
    arg: Boolean,
    // By default the view model is taken from the store, scoped to the current flow
    model: MarketMainViewModel = run {
      val store = LocalViewModelStore.current
      val flowKey = getFlowKey(LocalFlowProvider.current)
      // Keyed on store only: the model survives recomposition and is fetched again only when the
      // store changes, not when arg does.
      remember(store) {
        store.get(flowKey, MarketMainViewModel::class, false, arg) as MarketMainViewModel
      }
    }
): MarketResult? {
  val engine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    MarketMainContent(state, intents)
  }

  // Restarts when the model changes; consecutive equal events are handled once.
  LaunchedEffect(model) {
    model.screenEvents
        .distinctUntilChanged()
        .collectLatest { event ->
          when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
          }
        }
  }

  // Always null; results leave through engine.accept instead.
  return null
}
