/*
 * Renders the start-copying screen for one trader: a top bar, then a scrolling body with a micro
 * chart, amount and copy-type settings, an open-trades switch, take-profit and stop-loss limits,
 * and one action button. The body's controls are driven by state from an MVI view model fetched
 * from the view model store, and user actions go back to it as intents. Navigation flows the other
 * way: the model's screenEvents are turned into calls on the flow engine. System back and the top
 * bar back action both send the same navigateBack intent.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.chart.ui.ContentType
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.component.CopyLimits
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopyOpenTradesSwitch
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.rememberCopyingConfigurationCallbacks
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

/**
 * Label for the top-up button that replaces the start button when the amount is in error.
 */
@Composable
internal fun ButtonScope.renderTopUpButtonText() {
	Text(
		text = stringResource(R.string.payment_emptyState_needTopUp_actionTitle)
	)
}

/**
 * Label for the default button that starts copying.
 */
@Composable
internal fun ButtonScope.renderStartCopyingButtonText() {
	Text(
		text = stringResource(R.string.copyingSetup_startCopying_button)
	)
}

/**
 * The trader supplies the top bar title and is passed to the store when the view model is created.
 */
@Composable
fun StartCopyingScreen(
    trader: Trader,
    // View model taken from the store under the current flow's key
    model: StartCopyingViewModel = LocalViewModelStore.current.let { store ->
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed on the store alone, so a new trader or flow key with the same store keeps the
        // model already fetched.
        remember(store) {
            store.get(flowKey, StartCopyingViewModel::class, false, trader) as StartCopyingViewModel
        }
    },
) {
    // Read here, outside MviScreen, because the event collection at the end needs the engine and
    // runs outside that scope.
    val engine = LocalFlowEngine.current

    MviScreen(model = model) { state, intents ->
        BottomBarStateRestoreEffect(visible = false)
        OnBackPressedHandler(intents.navigateBack)
        Column(
            modifier = Modifier.fillMaxSize().navigationBarPaddings(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = trader.username,
                navigationIcon = { TopAppBar.BackAction(intents.navigateBack) },
            )
            // The same instance must reach both the scrolling column and BelvaRa so their
            // scrolling is coordinated.
            val scrollInterop = rememberWebViewScrollInterop()
            // weight(1F) gives this column all the height below the top bar, so the action button
            // scrolls with the content and is not pinned.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .webViewScrollInterop(scrollInterop)
                    .fillMaxWidth()
                    .weight(weight = 1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val defaultPadding = 16.dp
                VSpacer(height = defaultPadding)
                // Renders the chart in its micro form from state.chartConfig.
                BelvaRa(state.chartConfig, scrollInterop, type = ContentType.Micro)
                // Amount, trade percent, volume and copy-type edits each go to their own intent;
                // the same showAmountError flag also decides which button appears below.
                CopyingConfiguration(
                    configuration = state.copyingConfig,
                    callbacks = rememberCopyingConfigurationCallbacks(
                        onAmountChange = intents.changeAmount,
                        onTradePercentChange = intents.changeTradeVolumePercent,
                        onVolumeChange = intents.changeVolume,
                        onSelectType = intents.selectCopyType
                    ),
                    modifier = Modifier.padding(horizontal = defaultPadding),
                    percent = state.amountPercent,
                    isError = state.showAmountError,
                )
                SurfaceDivider(thickness = 8.dp)
                // Driven by copyOpenedTrades from state, so a tap only shows its effect once the
                // model updates that state.
                CopyOpenTradesSwitch(
                    checked = state.copyingConfig.copyOpenedTrades,
                    onClick = intents.toggleCopyOpenTrades,
                    modifier = Modifier.padding(defaultPadding)
                )
                // Both limits use the state currency, and each gets its own remembered callbacks
                // so their toggles stay separate.
                CopyLimits(
                    takeProfitLimit = state.copyingConfig.takeProfit,
                    stopLossLimit = state.copyingConfig.stopLoss,
                    takeProfitCallbacks = intents.rememberTakeProfitCallbacks(),
                    stopLossCallbacks = intents.rememberStopLossCallbacks(),
                    currency = state.currency,
                )
                WSpacer()
                // When showAmountError is true, only the top-up button is shown and the start
                // action is not rendered at all.
                if (state.showAmountError) {
                    PrimaryButton(
                        onClick = intents.topUp,
                        modifier = Modifier.fillMaxWidth().padding(defaultPadding),
                        content = { renderTopUpButtonText() },
                    )
                } else {
                    // Enabled only while state.isValid holds, and shows loading while activation
                    // is in progress.
                    PrimaryButton(
                        onClick = intents.startCopying,
                        modifier = Modifier.fillMaxWidth().padding(defaultPadding),
                        enabled = state.isValid,
                        loading = state.copyingActivationInProgress,
                        content = { renderStartCopyingButtonText() },
                    )
                }
            }
        }
    }
    // Events are collected outside MviScreen and restart only when the model changes. A newer event
    // cancels handling of the previous one.
    LaunchedEffect(key1 = model) {
        // NavigateBack pops through the flow engine, a ScreenResult is handed to the engine, and
        // any other event type is ignored.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}
