/*
 * Shows the portfolio main screen by binding a view model from a flow-scoped store to MVI content.
 * It forwards that model's one-off screen events to the flow engine, either to go back or to
 * deliver a result. A shimmer loading placeholder is defined alongside.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.component.ShimmerSpacer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

private const val COPYING_TRADES_STOP_ALL_THRESHOLD = 3

@Composable
public fun PortfolioMainScreen(
    model: PortfolioMainViewModel = run {
      // View model is taken from the store, scoped to the current flow
      val store = LocalViewModelStore.current
      val flowKey = getFlowKey(LocalFlowProvider.current)
      // Keyed on the store only, so the same model survives recomposition; a different flow key
      // alone does not trigger a new lookup.
      remember(store) {
        store.get(flowKey, PortfolioMainViewModel::class, false, *arrayOf<Any>()) as PortfolioMainViewModel
      }
    },
): PortfolioResult? {
  MviScreen(model) { state, intents -> ComposableSingletonsPortfolioMainScreenKt.portfolioMainContent(state, intents) }
  val flowEngine = LocalFlowEngine.current

  // Keyed on the model, so collection restarts only when a different model instance is passed in.
  LaunchedEffect(model) {
    // Every event is handled, also one equal to the one before it. collectLatest cancels
    // handling of an event when a newer one arrives.
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> flowEngine.navigateBack()
        is ScreenResult -> flowEngine.accept(event)
      }
    }
  }
  // Always null; results leave through the flow engine, not this return value.
  return null
}

@Composable
internal fun ContentLoading(modifier: Modifier = Modifier) {
  Column(
      modifier = modifier.padding(horizontal = 16.dp),
      verticalArrangement = Arrangement.spacedBy(24.dp),
  ) {
    // Four full-width 164dp shimmer blocks, spaced 24dp apart inside 16dp side padding.
    repeat(4) {
      ShimmerSpacer(Dp.Unspecified, 164.dp, Modifier.fillMaxWidth())
    }
  }
}
