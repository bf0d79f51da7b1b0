/*
 * Hosts the deposit web view screen. It fetches its view model from the view model store under the
 * current flow key and draws it through MviScreen with screenContent. It also passes the model's
 * screen events to the flow engine.
 */
package com.garmetor.common.feature.finances.ui.deposit.result.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun DepositWebViewResultScreen(
    model: DepositWebViewResultViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        remember(store) {
            // The lookup is remembered per store instance, and the cast expects the store to
            // return this view model type for the class.
            store.get(flowKey, DepositWebViewResultViewModel::class, false) as DepositWebViewResultViewModel
        }
    },
): DepositWebViewResult? {
    val engine = LocalFlowEngine.current

    MviScreen(model) { state, intents -> screenContent(state, intents) }
    // Keyed on model, so collection restarts if a different view model instance is supplied.
    LaunchedEffect(model) {
        // Handling of an event is cancelled when a newer one arrives.
        model.screenEvents.collectLatest { screenEvent ->
            when (screenEvent) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(screenEvent)
            }
        }
    }

    // The screen yields no value directly; ScreenResult events go to the engine instead.
    return null
}
