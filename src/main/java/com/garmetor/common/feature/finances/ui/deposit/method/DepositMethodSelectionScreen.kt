package com.garmetor.common.feature.finances.ui.deposit.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.flowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun DepositMethodSelectionScreen(
    model: DepositMethodSelectionViewModel = run {
        // view model is kept in the store under the current flow's key
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.flowKey
        // Keyed only on the store, so the model is looked up once per store. The cast assumes the
        // stored entry has this type.
        remember(store) {
            store.get(flowKey, DepositMethodSelectionViewModel::class, false) as DepositMethodSelectionViewModel
        }
    },
) {
    val flowEngine = LocalFlowEngine.current
    MviScreen(model) { viewState, viewIntents ->
        ScreenContent(viewState, viewIntents)
    }

    LaunchedEffect(model) {
        // Equal consecutive events are dropped, so the same result is not sent to the flow twice
        // in a row. A new event cancels handling of the previous one.
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { result ->
                when (result) {
                    is NavigateBack -> flowEngine.navigateBack()
                    is ScreenResult -> flowEngine.accept(result)
                }
            }
    }
}

private fun Deposit.Type.toMethodTypeString(): String? {
    return when (this) {
        Deposit.Type.Bank -> "bank"
        Deposit.Type.Crypto -> "crypto"
        Deposit.Type.Electronic -> "electronic"
        Deposit.Type.Local -> "local_Deposit"
        Deposit.Type.Card -> "card"
        Deposit.Type.Cash -> "cash"
        // Unknown has no type string, so callers get null.
        Deposit.Type.Unknown -> null
    }
}
