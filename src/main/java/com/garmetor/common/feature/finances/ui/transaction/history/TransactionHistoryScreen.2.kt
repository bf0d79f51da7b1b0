package com.garmetor.common.feature.finances.ui.transaction.history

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
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

@Composable
fun TransactionHistoryScreen(
    model: TransactionHistoryViewModel = run {
        // View model is taken from the store, scoped to the current flow
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        remember(store) {
            store.get(flowKey, TransactionHistoryViewModel::class, false, *arrayOf<Any>()) as TransactionHistoryViewModel
        }
    },
): TransactionHistoryResult? {
    // Read here because CompositionLocals can't be read inside the effect's coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model = model) { screenContentWithReadyState() }
    // Restarts only when the model changes. Consecutive equal events are dropped, and a new event
    // cancels handling of the previous one.
    LaunchedEffect(model) {
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event: ScreenEvent ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
    // Always null; results reach the engine through accept instead.
    return null
}
