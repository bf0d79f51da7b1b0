/*
 * Shows a fullscreen choice between continuing registration and entering demo mode, backed by a
 * view model scoped to the current flow. MviScreen supplies state and intents: the back press and
 * both buttons send intents, and state.demoModeAvailable is passed on to FullscreenMessage.
 * One-shot screen events from the model are collected separately and turned into flow engine
 * calls. The composable always returns null.
 */
package com.garmetor.common.feature.registration.ui.screen.skip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.registration.domain.entity.RegistrationStep
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.uikit.R
import com.garmetor.uikit.component.FullscreenMessage
import com.garmetor.uikit.component.Text
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.core.translations.R as TranslationsR

@Composable
fun SkipRegistrationScreen(
  model: SkipRegistrationViewModel = run {
    // The view model is taken from the store under the current flow's key
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    remember(store) {
      // The cast throws ClassCastException if the store holds some other type under this key.
      store.get(flowKey, SkipRegistrationViewModel::class, false) as SkipRegistrationViewModel
    }
  },
): RegistrationStep.Stage? {

  // The engine is read here during composition because a CompositionLocal cannot be read inside
  // the LaunchedEffect coroutine below.
  val engine = LocalFlowEngine.current
  MviScreen(model) { state, intents ->
    OnBackPressedHandler(intents.navigateBack)

    // Arguments are positional, so each intent is paired with the label lambda that follows it.
    FullscreenMessage(
      { Image(painterResource(R.drawable.img_switch_280), "Continue registration") },
      stringResource(TranslationsR.string.longRegistrationOrDemoFork_title),
      stringResource(TranslationsR.string.longRegistrationOrDemoFork_description),
      intents.continueRegistration,
      { Text(stringResource(TranslationsR.string.continue_action)) },
      intents.enterDemoMode,
      { Text(stringResource(TranslationsR.string.longRegistrationOrDemoFork_goToDemo)) },
      Modifier.padding(vertical = 32.dp),
      state.demoModeAvailable,
    )
  }
  // Keyed on the model, so collection restarts for a new model. collectLatest cancels handling of
  // an event still in progress when the next one arrives.
  LaunchedEffect(model) {
    // NavigateBack pops the flow, and a ScreenResult is handed to the engine.
    model.screenEvents
      .collectLatest { event ->
        when (event) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(result = event)
        }
      }
  }
  // Nothing is reported through the return value.
  return null
}
