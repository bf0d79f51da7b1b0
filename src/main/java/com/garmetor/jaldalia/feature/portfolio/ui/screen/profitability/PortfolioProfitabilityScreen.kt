package com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
public fun PortfolioProfitabilityScreen(
    account: QuateVelAccount = QuateVelAccount.Primary,
    model: PortfolioProfitabilityViewModel = LocalViewModelStore.current.let { store ->
        val params = arrayOf<Any>(account)
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The view model is created once per store and account, and scoped to the current flow
        remember(store, account) {
            store.get(
                flowKey,
                PortfolioProfitabilityViewModel::class,
                false,
                *params
            ) as PortfolioProfitabilityViewModel
        }
    }
) {
    // Read during composition because a CompositionLocal cannot be read inside the effect's
    // coroutine.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        PortfolioProfitabilityContent(state, intents)
    }

    // Collection restarts only when the model changes; every event is handled, also one equal to
    // the one before it, and collectLatest cancels handling of an event once a newer one arrives.
    LaunchedEffect(model) {
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
