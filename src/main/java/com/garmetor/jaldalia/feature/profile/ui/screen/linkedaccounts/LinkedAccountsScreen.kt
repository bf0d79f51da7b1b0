/*
 * Renders the linked-accounts screen through MviScreen, using a view model and a reflectively
 * created intents object. The model's screen events are forwarded to the current flow's navigator:
 * NavigateBack goes back and ScreenResult is passed to accept.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.linkedaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.app.routing.ViewModelStoreProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.ViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun LinkedAccountsScreen(
    // By default the view model is taken from the store, scoped to the current flow
    model: LinkedAccountsViewModel = run {
        val store: ViewModelStore = ViewModelStoreProvider.current
        val flowKey = getFlowKey(LocalFlowProvider.current)
        remember(store) {
            // Keyed only on store, so recompositions reuse the same model until the store changes.
            store.get(flowKey, LinkedAccountsViewModel::class, false) as LinkedAccountsViewModel
        }
    },
) {
    // Created once by reflection and reused across recompositions.
    val intent = remember { ViewIntents::class.java.newInstance() }

    val localFlowNavigator = currentFlowEngine()

    MviScreen(model, intent) { state, intents ->
        LinkedAccountsContent(state, intents)
    }

    // Keyed on model, so passing a different model restarts collection.
    LaunchedEffect(model) {
        // Events of any other type are ignored.
        model.screenEvents.collectLatest {
            when (it) {
                is NavigateBack -> localFlowNavigator.navigateBack()
                is ScreenResult -> localFlowNavigator.accept(it)
            }
        }
    }
}
