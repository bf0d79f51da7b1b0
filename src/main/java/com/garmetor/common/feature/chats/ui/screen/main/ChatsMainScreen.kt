package com.garmetor.common.feature.chats.ui.screen.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ChatsMainScreen(
  model: ChatsMainViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = getFlowKey(LocalFlowProvider.current)
    // Keyed on the store alone, so a new flowKey with the same store keeps the old model.
    remember(store) {
      store.get(flowKey, ChatsMainViewModel::class, false) as ChatsMainViewModel
    }
  },
): ChatsMainResult? {
  val engine = LocalFlowEngine.current

  MviScreen(model) { state, intents -> renderScreen(state, intents) }

  LaunchedEffect(model) {
    // Consecutive equal events are dropped, so the same result twice in a row is handled once.
    model.screenEvents
      .distinctUntilChanged()
      .collectLatest {
        when (it) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(it)
        }
      }
  }

  // Results are delivered through the flow engine, not returned
  return null
}
