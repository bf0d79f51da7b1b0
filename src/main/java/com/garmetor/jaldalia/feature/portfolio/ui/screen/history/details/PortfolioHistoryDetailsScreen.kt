/*
 * Shows the details of one closed trade in a flow, driven by a view model fetched from the
 * flow-scoped view model store. MviScreen hands the content the current state and the intents. The
 * trade in the state picks either the copying or the instrument details body, with a loading
 * placeholder until a trade is present. Back presses and the top bar's back action both send the
 * navigateBack intent. A separate effect passes the model's screen events to the flow engine,
 * which performs the navigation or receives the result.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.CopyingTradeDetailsContent
import com.garmetor.jaldalia.feature.trade.ui.screen.details.component.InstrumentTradeDetailsContent
import com.garmetor.uikit.component.ScreenScaffold
import com.garmetor.uikit.component.TopAppBar

import kotlinx.coroutines.flow.collectLatest

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun PortfolioHistoryDetailsScreen(
    model: PortfolioHistoryDetailsViewModel = run {
        // Resolve the view model from the store scoped to the current flow
        val store = LocalViewModelStore.current
        // The flow key scopes the lookup to the current flow, so screens in the same flow can
        // reach the same instance.
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on store, so a later change of flowKey alone does not fetch the model again.
        remember(store) {
            store.get(flowKey, PortfolioHistoryDetailsViewModel::class, false) as PortfolioHistoryDetailsViewModel
        }
    },
) {
    // Read during composition because composition locals cannot be read inside the suspending
    // LaunchedEffect block below.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)

        BottomBarStateRestoreEffect(visible = false)

        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )
            // A null trade means the state has no trade yet; each variant branch keeps its own
            // remembered scroll state.
            when (val trade = state.trade) {
                is ClosedTrade.Copying -> {
                    CopyingTradeDetailsContent(
                        copying = trade,
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                    )
                }
                is ClosedTrade.Instrument -> {
                    InstrumentTradeDetailsContent(
                        trade = trade,
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                    )
                }
                null -> ScreenScaffold.ContentLoading()
            }
        }
    }
    // Keyed on model, so collection restarts only when a different view model instance is passed
    // in.
    LaunchedEffect(model) {
        // A new event cancels handling of the previous one if it is still suspended.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}
