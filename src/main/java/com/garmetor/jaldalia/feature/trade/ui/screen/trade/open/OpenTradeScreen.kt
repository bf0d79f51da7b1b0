/*
 * Renders the screen that opens a trade or a pending order for one symbol in a fixed direction.
 * OpenTradeScreen gets its view model from the store under the current flow key, passes state and
 * intents to ScreenContent through MviScreen, and sends the model's screen events on to the flow
 * engine. ScreenContent stacks a top bar, a scrolling column and a single bottom action button.
 * The scrolling column holds a micro chart, a mode tab row, the configuration for the chosen mode
 * and a list of cost details. The tab row and the animated configuration both read state.mode, so
 * switching through intents.switchMode keeps them in step.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.open

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ScrollState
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
import com.garmetor.common.ui.entity.formatter.formatMoney
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.formatter.format
import com.garmetor.core.ui.compose.OnBackPressedHandler
import com.garmetor.core.ui.compose.modifier.navigationBarPaddings
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.ContentType
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.OrderConfiguration
import com.garmetor.jaldalia.feature.trade.ui.component.TradeConfiguration
import com.garmetor.jaldalia.feature.trade.ui.component.TradeDetailsEntry
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.mappers.titleRef
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.HorizontalDivider
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.PositiveButton
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.enumAnimationSpec
import com.garmetor.uikit.theme.AppTheme
import com.garmetor.core.translations.R
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult
import kotlinx.coroutines.flow.collectLatest

@Composable
fun OpenTradeScreen(
    symbol: Symbol,
    direction: ActiveTrade.Instrument.Direction,
    model: OpenTradeViewModel = run {
        // The store and flow key are read during composition because the default argument runs
        // inside the composable; the lookup is keyed by the flow, so screens in the same flow
        // asking for this class, symbol and direction go through the same key.
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // Keyed only on store, so within one composition a later change of symbol or direction
        // alone does not fetch another model; the first one stays cached.
        remember(store) {
            store.get(flowKey, OpenTradeViewModel::class, true, symbol, direction) as OpenTradeViewModel
        }
    },
) {
    // Read here rather than inside LaunchedEffect, because a CompositionLocal can only be read
    // during composition and the effect's block is not composable.
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        ScreenContent(state, intents, symbol, direction, model)
    }
    // Forward screen events to the flow engine
    LaunchedEffect(model) {
        // Restarts whenever the model changes. A new event cancels the handling of the previous one
        // if that is still running.
        model.screenEvents.collectLatest { event ->
            when (event) {
                is NavigateBack -> engine.navigateBack()
                is ScreenResult -> engine.accept(event)
            }
        }
    }
}

@Composable
private fun ScreenContent(
    state: ViewState,
    intents: ViewIntents,
    symbol: Symbol,
    direction: ActiveTrade.Instrument.Direction,
    model: OpenTradeViewModel,
) {
    BottomBarStateRestoreEffect(false)
    // The system back press and the top bar back action both call intents.navigateBack, so back
    // handling has one path through the model.
    OnBackPressedHandler(intents.navigateBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings(),
    ) {
        TopAppBar(title = {
            VerificationTitle(symbol, state)
        }, navigationIcon = {
            BackActionContent(intents)
        })

        // One interop instance is handed both to the chart and to the scrolling column's modifier;
        // they must share it for the chart's web content and the outer scroll to coordinate.
        val interop = rememberWebViewScrollInterop()

        // Hoisted here because the same ScrollState is passed down through Content to the trade
        // and order configuration components.
        val scroll = rememberScrollState()
        // weight(1f) gives this column all height left after the top bar and the bottom button, so
        // the button stays pinned below the scrolling area.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scroll)
                .webViewScrollInterop(interop)
        ) {
            BelvaRa(
                state.chartConfig,
                interop,
                Modifier.fillMaxWidth(),
                type = ContentType.Micro,
            )

            SurfaceDivider()

            TabRow(
                tabs = ActiveTrade.Instrument.Mode.entries,
                tabTitle = { Tab(it) },
                onTabClick = intents.switchMode,
                isSelected = remember(state) { state::isCurrentMode },
            )

            VSpacer(16.dp)

            // During a transition AnimatedContent composes both the outgoing and incoming modes,
            // so Content takes the mode from this lambda instead of reading state.mode, which
            // already holds the new value.
            AnimatedContent(
                targetState = state.mode,
                transitionSpec = enumAnimationSpec(),
                label = "trading mode animation",
                content = { mode -> Content(mode, state, intents, model, scroll) }
            )

            SurfaceDivider()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Shows the volume field's raw text, so the row updates on every keystroke even
                // before the input is valid.
                TradeDetailsEntry(
                    title = stringResource(R.string.lots_statTitle),
                    description = state.volumeState.volume.text
                )

                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

                TradeDetailsEntry(
                    title = stringResource(R.string.margin),
                    description = state.tradeCost.formatMoney()
                )

                HorizontalDivider(modifier = Modifier.padding(start = 16.dp))

                TradeDetailsEntry(
                    title = stringResource(R.string.pointPrice),
                    description = state.onePointCost?.let { it.formatMoney(maximumFractionDigits = 10) } ?: ""
                )
            }

        }

        when {
            // When the trade cost exceeds the balance, the top-up button replaces the buy or sell
            // button entirely, whatever the direction.
            state.tradeCostExceedsBalance -> {
                PrimaryButton(
                    onClick = intents.topUpPrimaryAccount,
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarPaddings()
                        .padding(16.dp)
                ) { replenishButtonContent() }
            }

            else -> when (direction) {
                // Buy and sell buttons both send intents.openTrade; only colour and the price
                // caption differ, and both stay disabled until state.isValid is true.
                ActiveTrade.Instrument.Direction.Buying -> {
                    PositiveButton(
                        onClick = intents.openTrade,
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarPaddings()
                            .padding(16.dp),
                        enabled = state.isValid,
                        content = { BuyButtonContent(state) }
                    )
                }

                ActiveTrade.Instrument.Direction.Selling -> {
                    NegativeButton(
                        onClick = intents.openTrade,
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarPaddings()
                            .padding(16.dp),
                        enabled = state.isValid,
                        content = { SellButtonContent(state) }
                    )
                }
            }
        }
    }
}

@Composable
private fun Content(
    mode: ActiveTrade.Instrument.Mode,
    state: ViewState,
    intents: ViewIntents,
    model: OpenTradeViewModel,
    scroll: ScrollState
) {
    // Trade mode configures volume and limits only; Order mode adds an opening price editor
    // bounded by the instrument's quotes.
    when (mode) {
        ActiveTrade.Instrument.Mode.Trade -> {
            TradeConfiguration(
                state.tradeCost,
                null,
                volumeHint = state.amountPercent,
                volumeState = state.volumeState,
                onVolumeChange = intents.changeVolume,
                isVolumeEnabled = state.tradeCostExceedsBalance,
                scrollState = scroll,
                limitsEngine = model.takeProfitEngine,
                priceLimitsEngine = model.stopLossEngine,
            )
        }

        ActiveTrade.Instrument.Mode.Order -> {
            OrderConfiguration(
                money = state.tradeCost,
                value = state.openingPrice,
                scale = state.instrument?.digits ?: 5,
                volumeHint = state.amountPercent,
                minimumPrice = state.instrument?.bid,
                maximumPrice = state.instrument?.ask,
                volumeState = state.volumeState,
                onVolumeChange = intents.changeVolume,
                onPriceChange = intents.changeOpeningPrice,
                isVolumeEnabled = state.tradeCostExceedsBalance,
                isPriceLocked = state.openingPriceIsValid,
                scrollState = scroll,
                limitsEngine = model.takeProfitEngine,
                priceLimitsEngine = model.stopLossEngine
            )
        }
    }
}

@Composable
private fun VerificationTitle(symbol: Symbol, state: ViewState) {
    Column {
        Text(
            text = symbol.extractInstrumentName(),
            color = AppTheme.colors.contentPrimary,
            style = AppTheme.typography.body1,
        )

        // The secondary line stays empty until the instrument has loaded.
        Text(
            text = state.instrument?.description ?: "",
            color = AppTheme.colors.contentSecondary,
            style = AppTheme.typography.caption1,
        )
    }
}

@Composable
private fun BackActionContent(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

/**
 * Under the label shows the ask price, which is where a buy fills, and only in Trade mode; in
 * Order mode, or with no instrument yet, only the label appears.
 */
@Composable
private fun ButtonScope.BuyButtonContent(state: ViewState) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The explicit ButtonScope receiver makes this resolve to the Text that takes that
        // receiver rather than material3's top-level Text, which is also imported.
        this@BuyButtonContent.Text(stringResource(R.string.buy_button))

        state.instrument
            ?.takeIf { state.mode == ActiveTrade.Instrument.Mode.Trade }
            ?.let { instrument ->
                this@BuyButtonContent.Text(
                    text = instrument.ask.format(),
                    color = AppTheme.colors.contentOnAccent,
                    style = AppTheme.typography.caption1
                )
            }
    }
}

/**
 * Mirrors BuyButtonContent but shows the bid price, which is where a sell fills.
 */
@Composable
private fun ButtonScope.SellButtonContent(state: ViewState) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        this@SellButtonContent.Text(stringResource(R.string.sell_button))

        state.instrument
            ?.takeIf { state.mode == ActiveTrade.Instrument.Mode.Trade }
            ?.let { instrument ->
                this@SellButtonContent.Text(
                    text = instrument.bid.format(),
                    color = AppTheme.colors.contentOnAccent,
                    style = AppTheme.typography.caption1
                )
            }
    }
}

/**
 * Turns each mode's title reference into the string shown on its tab.
 */
@Composable
private fun Tab(value: ActiveTrade.Instrument.Mode): String {
    return resolveRef(value.titleRef)
}

/**
 * Used as the bound reference state::isCurrentMode for the tab row's isSelected check.
 */
private fun ViewState.isCurrentMode(mode: ActiveTrade.Instrument.Mode): Boolean {
    return mode == this.mode
}
