/*
 * Renders a fullscreen chart for one symbol from a view model's state and overlays up to three
 * bottom sheets (trades, quick limits, trailing stop), each shown only while its part of the state
 * allows it. User actions go to the model as intents. Screen events come back from the model
 * through a LaunchedEffect and are forwarded to the flow engine, which either navigates back or
 * accepts a result. Unless a model is passed in, it comes from the current flow's view model
 * store.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.cutoutPadding
import com.garmetor.core.ui.compose.modifier.systemBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.FullscreenChart
import com.garmetor.jaldalia.feature.trade.ui.component.ChartTradeBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.component.QuickLimitsBottomSheet
import com.garmetor.jaldalia.feature.trade.ui.component.TrailingStopBottomSheet
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
internal fun FullscreenChartScreen(
    symbol: Symbol,
    // By default the view model is taken from the store of the current flow
    model: FullscreenChartViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on the store, so the lookup runs again only when the store changes; a new
        // symbol or flow key alone does not fetch another model.
        remember(store) {
            // The store returns an untyped model, so this cast throws if the entry under this key
            // has another type.
            store.get(flowKey, FullscreenChartViewModel::class, false, symbol) as FullscreenChartViewModel
        }
    },
): FullscreenChartResult? {
    // Read here during composition because a CompositionLocal cannot be read inside the
    // LaunchedEffect coroutine below.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        OnBackPressedHandler(intents.navigateBack)
        BottomBarStateRestoreEffect(false)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarPaddings()
                .cutoutPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            FullscreenChart(
                state.chartConfig,
                intents.navigateBack,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // Copied to a local so the null check can smart-cast it for the call below.
        val tradingAvailability = state.tradingAvailability
        // All three conditions must hold: if the flag is true but the trade list is empty or
        // availability is still null, no sheet is shown.
        if (state.tradesBottomSheetVisible && state.trades.isNotEmpty() && tradingAvailability != null) {
            ChartTradeBottomSheet(
                state.trades,
                tradingAvailability,
                intents.dismissTradesBottomSheet,
                intents.openDetails,
                intents.changeTrade,
                intents.closeTrade,
                intents.configureTakeProfit,
                intents.configureStopLoss,
                intents.configureTrailingStop,
            )
        }
        val quickLimitsEngine = state.quickLimitsEngine
        // Whether a quick limits engine is present is the only thing that controls this sheet's
        // visibility.
        if (quickLimitsEngine != null) {
            QuickLimitsBottomSheet(
                quickLimitsEngine,
                intents.dismissQuickLimitSet,
                onSecondary = intents.clearQuickLimit,
                onPrimary = intents.confirmQuickLimitSet,
            )
        }
        val trailingStop = state.trailingStop
        // The sheet stays open for as long as trailing stop state exists and is not null.
        if (trailingStop != null) {
            TrailingStopBottomSheet(
                trailingStop,
                intents.changeTrailingStop,
                intents.dismissTrailingStop,
                onClear = intents.clearTrailingStop,
                onConfirm = intents.confirmTrailingStop,
            )
        }
    }
    // Keyed on the model, so a different model cancels the old collection and starts a new one.
    LaunchedEffect(model) {
        // collectLatest cancels a still-running handler when a newer event arrives.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
    return null
}
