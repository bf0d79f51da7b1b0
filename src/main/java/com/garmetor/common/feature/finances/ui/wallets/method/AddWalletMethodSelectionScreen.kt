package com.garmetor.common.feature.finances.ui.wallets.method

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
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
fun AddWalletMethodSelectionScreen(
    methods: List<WithdrawalMethods.Type>,
    model: AddWalletMethodSelectionViewModel = run {
        // Resolve the view model from the store of the current flow, keyed by the store instance
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The model is looked up again only when the store changes; a later change to methods
        // alone does not reach the model already held.
        remember(store) {
            store.get(
                flowKey,
                AddWalletMethodSelectionViewModel::class,
                false,
                methods,
            ) as AddWalletMethodSelectionViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { viewState, dispatch ->
        AddWalletMethodSelectionContent(viewState = viewState, dispatch = dispatch)
    }
    // Keyed on model, so a new model restarts event collection and the old collector is cancelled.
    LaunchedEffect(model) {
        // Consecutive equal events are dropped, and a new event cancels handling of the previous
        // one if it has not finished.
        model.screenEvents.distinctUntilChanged().collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
