/*
 * Shows the Google Authenticator setup screen with a view model taken from the flow-scoped store,
 * and forwards the model's screen events to the flow engine for back navigation and results.
 */
package com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun GoogleAuthenticatorScreen(
  credentials: GoogleAuthenticatorCredentials,
  // Resolved from the view model store, scoped to the current flow
  model: GoogleAuthenticatorViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = getFlowKey(LocalFlowProvider.current)
    remember(store) {
      // Keyed on the store alone, so the same instance is kept across recompositions even if
      // credentials or the flow key change later.
      store.get(flowKey, GoogleAuthenticatorViewModel::class, false, credentials) as GoogleAuthenticatorViewModel
    }
  },
) {
  val engine = LocalFlowEngine.current

  MviScreen(model) { state, intents ->
    GoogleAuthenticatorContent(state, intents)
  }

  // Restarts collection when model changes.
  LaunchedEffect(model) {
    // Events of any type other than NavigateBack or ScreenResult are ignored here.
    model.screenEvents
      .collectLatest { event ->
        when (event) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(event)
        }
      }
  }
}
