package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter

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
fun PortfolioHistoryFilterScreen(
    id: AccountId,
    model: PortfolioHistoryFilterViewModel = run {
        // The view model is kept per flow and account (login + server)
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store: flowKey and id are read once, and a later change of either
        // alone keeps the same view model.
        remember(store) {
            store.get(
                flowKey,
                PortfolioHistoryFilterViewModel::class,
                false,
                id.login,
                id.server
            ) as PortfolioHistoryFilterViewModel
        }
    }
) {
    val engine = LocalFlowEngine.current

    // The content lambda is empty; this screen draws nothing itself.
    MviScreen(model = model) { _, _ ->
    }

    // Restarts only when the view model changes; an event equal to the previous one is dropped,
    // and a newer event cancels unfinished handling.
    LaunchedEffect(model) {
        model.screenEvents
            .distinctUntilChanged()
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
