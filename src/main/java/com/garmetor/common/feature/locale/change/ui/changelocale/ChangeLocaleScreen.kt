package com.garmetor.common.feature.locale.change.ui.changelocale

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
public fun ChangeLocaleScreen(
  // Taken from the view model store of the current flow
  model: ChangeLocaleViewModel = run {
    val store = LocalViewModelStore.current
    val flowKey = LocalFlowProvider.current.getFlowKey()
    // Keyed on the store, so the model is looked up again only when the store changes, not on each
    // recomposition.
    remember(store) {
      store.get(flowKey, ChangeLocaleViewModel::class, false) as ChangeLocaleViewModel
    }
  },
) {
    val engine = LocalFlowEngine.current
    
    MviScreen(model, @Composable { state, _ -> renderChangeLocaleScreen(state) })
    
    LaunchedEffect(model) {
      // Consecutive equal events are dropped, and collectLatest cancels unfinished handling when a
      // newer event arrives.
      model.screenEvents.distinctUntilChanged().collectLatest { event ->
        when (event) {
          is NavigateBack -> engine.navigateBack()
          is ScreenResult -> engine.accept(event)
        }
      }
    }
}
