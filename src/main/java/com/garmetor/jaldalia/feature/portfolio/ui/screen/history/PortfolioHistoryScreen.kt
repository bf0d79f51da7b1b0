package com.garmetor.jaldalia.feature.portfolio.ui.screen.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.core.domain.entity.AccountId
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
fun PortfolioHistoryScreen(
    id: AccountId,
    // Resolved from the view model store of the current flow, keyed by the account
    model: PortfolioHistoryViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store and the account id: a new id under the same store gets its own model.
        remember(store, id) {
            store.get(
                flowKey,
                PortfolioHistoryViewModel::class,
                false,
                id.login,
                id.server
            ) as PortfolioHistoryViewModel
        }
    },
): HistoryResult? {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        PortfolioHistoryScreenContent(state, intents)
    }
    LaunchedEffect(model) {
        // Every event is handled, also one equal to the one before it; collectLatest cancels
        // handling still running when the next event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    // Results reach the flow through engine.accept, so this always returns null.
    return null
}
