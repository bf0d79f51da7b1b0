/*
 * Shows a loading screen while the check-session view model runs, and passes the model's result
 * and back events to the flow engine. The composable fetches the view model kept for the current
 * flow, starts collecting its screen events without dispatch, and only then hands the model to
 * MviScreen, which draws its load state through renderScreen.
 */
package com.garmetor.common.feature.chats.ui.screen.checksession

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.uikit.component.LceContent
import com.garmetor.uikit.component.ScreenScaffold

@Composable
fun CheckSessionScreen(
    model: CheckSessionViewModel = run {
        // The view model is looked up in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // remember(store) keeps one instance across recompositions; the cast throws if the store
        // holds another type under this key.
        remember(store) {
            store.get(flowKey, CheckSessionViewModel::class, false) as CheckSessionViewModel
        }
    },
): RoomId? {
    val engine = LocalFlowEngine.current
    val scope = rememberCoroutineScope()
    // Listens before MviScreen attaches the model: a support room already listed gives the result
    // at once on attach, which a later listener would miss.
    remember(model) {
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so collection is
        // subscribed before MviScreen is reached.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // distinctUntilChanged drops an event equal to the one just before it, so a repeated
            // equal result is forwarded once.
            model.screenEvents.distinctUntilChanged().collect {
                when (it) {
                    is ScreenResult -> engine.accept(it)
                    is NavigateBack -> engine.navigateBack()
                }
            }
        }
    }
    MviScreen(model) { state, intents -> renderScreen(state, intents) }
    // The room id reaches the caller through engine.accept, not through this return value, which
    // is always null.
    return null
}

@Composable
internal fun renderScreen(
  state: ViewState,
  intents: ViewIntents
) {
  BottomBarStateRestoreEffect(false)

  // Back presses feed the navigateBack intent, which the model turns into a NavigateBack event.
  OnBackPressedHandler(intents.navigateBack)

  // Only the loading branch draws something; the ready branch leaves the screen empty.
  LceContent(
    state = state.loadState,
    loading = {
      ScreenScaffold.ContentLoading()
    },
    ready = {},
  )
}
