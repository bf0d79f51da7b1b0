package com.garmetor.jaldalia.feature.profile.ui.screen.pinsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun PinSettingsScreen(
  // the view model is taken from the store of the current flow and kept for as long as the store is the same
  model: PinSettingsViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = getFlowKey(LocalFlowProvider.current)
    remember(store) { store.get(flowKey, PinSettingsViewModel::class, false) as PinSettingsViewModel }
  },
): PinSettingsResult? {
  val intents = remember { ViewIntents() }

  val engine: FlowEngine = LocalFlowEngine.current
  MviScreen(model, intents) { state, screenIntents -> PinSettingsContent(state, screenIntents) }

  // Keyed on the model so collection restarts for a new one. A newer event cancels handling of
  // the previous one.
  LaunchedEffect(model) {
    model.screenEvents.collectLatest { event ->
      when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
      }
    }
  }

  // Always null, because results reach the flow through engine.accept in the effect above.
  return null
}
