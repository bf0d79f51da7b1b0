/*
 * Renders a scrollable screen where the user sets a copy amount and optional take-profit and
 * stop-loss limits for one trader, then either starts copying or tops up. MviScreen supplies the
 * current state and the intents to the content lambda, and each control forwards user actions to
 * those intents. A separate effect collects the model's screenEvents and turns them into flow
 * navigation. The view model, store and router are all read from composition locals, so this
 * screen relies on the surrounding flow and view model store.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.quick

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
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
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.ui.component.CopyLimits
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.component.rememberCopyingConfigurationCallbacks
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.WSpacer
import com.garmetor.uikit.theme.AppTheme

import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

import kotlinx.coroutines.flow.collectLatest

@Suppress("detekt:ComplexMethod", "detekt:LongMethod", "detekt:LongParameterList")
@Composable
fun QuickCopyingScreen(
    trader: Trader,
    // The view model is taken from the store of the current flow, keyed by the trader
    model: QuickCopyingViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // remember is keyed only on the store, so passing a different trader with the same store
        // keeps the earlier model instance. flowKey is read on every composition but is not a key
        // here.
        remember(store) {
            store.get(flowKey, QuickCopyingViewModel::class, false, trader) as QuickCopyingViewModel
        }
    },
) {
    // The router is read here, outside MviScreen, so that the LaunchedEffect at the end of the
    // function can use it.
    val router = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        BottomBarStateRestoreEffect(false)

        // System back and the top bar back arrow both go through the same intent. The model
        // therefore decides what happens, and the screen only leaves once a NavigateBack event
        // arrives through screenEvents.
        OnBackPressedHandler(intents.navigateBack)

        // fillMaxSize combined with verticalScroll keeps the whole form reachable when the
        // configuration and the limits are taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarPaddings()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = trader.username,
                navigationIcon = { TopAppBar.BackAction(onClick = intents.navigateBack) },
            )

            VSpacer(16.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.melleNixSheetTitle),
                style = AppTheme.typography.headline5,
                color = AppTheme.colors.contentPrimary,
            )

            VSpacer(8.dp)
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(R.string.melleNixSheetSubtitle),
                style = AppTheme.typography.body2,
                color = AppTheme.colors.contentTertiary,
            )

            VSpacer(16.dp)
            // Only the amount change is wired to an intent. The other three configuration
            // callbacks are no-ops, so those actions do nothing on this screen.
            CopyingConfiguration(
                state.copyingConfig,
                rememberCopyingConfigurationCallbacks(
                    intents.changeAmount,
                    {},
                    {},
                    {},
                ),
                Modifier.padding(horizontal = 16.dp),
                state.amountPercent,
                state.showAmountError,
                false,
            )

            // The limits block is skipped entirely while the configuration has no currency, so
            // take-profit and stop-loss cannot be edited until a currency is set.
            if (state.copyingConfig.currency != null) {
                VSpacer(16.dp)
                CopyLimits(
                    takeProfitLimit = state.copyingConfig.takeProfit,
                    stopLossLimit = state.copyingConfig.stopLoss,
                    takeProfitCallbacks = rememberTakeProfitCallbacks(intents),
                    stopLossCallbacks = rememberStopLossCallbacks(intents),
                    currency = state.copyingConfig.currency,
                )
            }

            WSpacer()

            // While the amount error is shown, the start button is replaced by the top-up button.
            // As a result, startCopying cannot be sent while the entered amount is flagged as an
            // error.
            if (state.showAmountError) {
                PrimaryButton(
                    onClick = intents.topUp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    Text(text = stringResource(R.string.topUpButton).uppercase())
                }
            } else {
                // The button is enabled only when state.isValid is true. It shows loading while
                // activation runs, so the user sees that the request is in progress.
                PrimaryButton(
                    onClick = intents.startCopying,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    enabled = state.isValid,
                    loading = state.copyingActivationInProgress,
                ) {
                    Text(text = stringResource(R.string.startCopyingButton).uppercase())
                }
            }
        }
    }

    // Collection restarts only when the model instance changes. A new event cancels handling of the
    // previous one if it is still running.
    LaunchedEffect(model) {
        // NavigateBack pops the current flow. A ScreenResult is passed to router.accept, so the
        // flow engine, not this screen, decides where that result goes.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> router.navigateBack()
                    is ScreenResult -> router.accept(event)
                }
            }
    }
}
