package com.garmetor.common.feature.profile.ui.screen.usersessions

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
fun UserSessionsScreen(model: UserSessionsViewModel = run {
  // View model is taken from the store, scoped to the current flow
  val store = LocalViewModelStore.current
  val flowKey = LocalFlowProvider.current.getFlowKey()
  // Keyed on store only: a change of flowKey alone returns the remembered model, not one for the
  // new flow.
  remember(store) { store.get(flowKey, UserSessionsViewModel::class, false) as UserSessionsViewModel }
}) {
  val engine = LocalFlowEngine.current
  MviScreen(model, { state, intents -> UserSessionsScreenMviUi(state, intents) })
  // Keyed on model, so collection restarts when a different model is passed.
  LaunchedEffect(model) {
    // An event equal to the one before is dropped, and handling of an event is cancelled once a
    // newer one arrives.
    model.screenEvents.distinctUntilChanged().collectLatest {
      when (it) {
        is NavigateBack -> navigateBack(engine)
        is ScreenResult -> engine.accept(it)
      }
    }}}
