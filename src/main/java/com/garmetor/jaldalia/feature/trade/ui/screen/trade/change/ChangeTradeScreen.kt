/*
 * Renders the screen for changing or closing an active trade or pending order, using an MVI model.
 * ChangeTradeScreen gets the model from the current flow's view model store and renders its state
 * through renderContent. It also forwards the model's screen events to the flow engine. The layout
 * shows a chart, a tab row and the selected tab's body, with a bottom action button. That button
 * depends on the selected tab and on whether an order's cost exceeds the balance. User actions go
 * out only as ViewIntents callbacks, and what is shown comes only from ViewState.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.change

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ScrollState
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
import com.garmetor.core.ui.compose.resolveRef
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.LocalFlowProvider
import com.garmetor.core.ui.flow.getFlowKey
import com.garmetor.core.ui.flow.navigateBack
import com.garmetor.core.ui.viewmodel.LocalViewModelStore
import com.garmetor.jaldalia.feature.chart.ui.BelvaRa
import com.garmetor.jaldalia.feature.chart.ui.ContentType
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.component.OrderConfiguration
import com.garmetor.jaldalia.feature.trade.ui.component.TradeConfiguration
import com.garmetor.jaldalia.feature.trade.ui.component.TradeInformation
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.mappers.getTitleRef
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.component.NegativeButton
import com.garmetor.uikit.component.PrimaryButton
import com.garmetor.uikit.component.SurfaceDivider
import com.garmetor.uikit.component.TabRow
import com.garmetor.uikit.component.Text
import com.garmetor.uikit.component.TopAppBar
import com.garmetor.uikit.component.VSpacer
import com.garmetor.uikit.component.rememberWebViewScrollInterop
import com.garmetor.uikit.component.webViewScrollInterop
import com.garmetor.uikit.compose.enumAnimationSpec
import kotlinx.coroutines.flow.collectLatest
import ru.evlarex.mvi.MviScreen
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenResult

@Composable
fun ChangeTradeScreen(
    instrument: ActiveTrade.Instrument,
    tab: ViewState.Tab = ViewState.Tab.Change,
    key: String = "",
    // Resolved from the view model store of the current flow, keyed by the screen arguments
    model: ChangeTradeViewModel = run {
        val store = LocalViewModelStore.current
        val flowKey = LocalFlowProvider.current.getFlowKey()
        // The model is kept across recompositions and is replaced only when the store changes. New
        // instrument, tab or key arguments do not recreate it while the same store is current.
        remember(store) {
            store.get(flowKey, ChangeTradeViewModel::class, true, instrument, tab, key) as ChangeTradeViewModel
        }
    },
) {
    val engine = LocalFlowEngine.current
    MviScreen(model) { state, intents ->
        renderContent(instrument, model, state, intents)
    }
    // Collection restarts only when the model instance changes. A new event cancels the handling of
    // the previous one.
    LaunchedEffect(model) {
        // NavigateBack pops the flow and ScreenResult is handed to the engine, so the model never
        // touches navigation directly.
        model.screenEvents
            .collectLatest { event ->
                when (event) {
                    is NavigateBack -> engine.navigateBack()
                    is ScreenResult -> engine.accept(event)
                }
            }
    }
}

@Composable private fun renderContent(instrument: ActiveTrade.Instrument, model: ChangeTradeViewModel,
                                      state: ViewState, intents: ViewIntents) {
    BottomBarStateRestoreEffect(false)
    // System back goes through the same intent as the top bar back action, so both take the same
    // path through the model.
    OnBackPressedHandler(intents.navigateBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarPaddings()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopAppBar(navigationIcon = { renderBackAction(intents) })
        // The interop is shared between the chart, which receives it, and the inner column's
        // scroll modifier, so the two coordinate their scrolling.
        val scrollInterop = rememberWebViewScrollInterop()
        // This state belongs to the inner column, not the outer one, and it is passed down to the
        // configuration components of the Change tab.
        val scrollState = rememberScrollState()
        // The weight lets the scrolling content take the space left over above the bottom action
        // button.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .webViewScrollInterop(scrollInterop),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BelvaRa(state.chartConfig, scrollInterop, Modifier.fillMaxWidth(), type = ContentType.Micro)
            SurfaceDivider()
            val tabs = ViewState.Tab.entries
            // Selection is read from state, so a tap only calls switchTab, and the highlight moves
            // once the model updates selectedTab.
            TabRow(tabs, { tab -> state.isSelectedTab(tab) }, { tab -> tab.renderTabTitle() }, intents.switchTab)
            VSpacer(16.dp)
            // During a transition both the outgoing and the incoming tab are composed. Each one
            // renders from the lambda's own tab argument rather than from state.selectedTab.
            AnimatedContent(
                targetState = state.selectedTab,
                transitionSpec = enumAnimationSpec(),
                label = "state tabs animation"
            ) { tab -> renderTabContent(instrument, state, intents, scrollState, model, tab) }
        }
        when {
            // Both conditions must hold: the trade is in Order mode and its cost exceeds the
            // balance. Then the top-up button replaces the tab action on every tab, including
            // Information, where close or cancel is hidden. In any other mode, or when the cost
            // fits the balance, the tab's own action is shown.
            state.trade.mode == ActiveTrade.Instrument.Mode.Order && state.tradeCostExceedsBalance -> PrimaryButton(
                modifier = Modifier.fillMaxWidth().navigationBarPaddings().padding(16.dp),
                onClick = intents.topUpPrimaryAccount
            ) { replenishButtonContent() }
            else -> AnimatedContent(targetState = state.selectedTab, label = "action button animation") {
                // The same transition rule applies here, so the outgoing button keeps its own
                // tab's kind while it animates away.
                renderTabAction(state, intents, tab = it)
            }
        }
    }
}

@Composable private fun renderBackAction(intents: ViewIntents) {
    TopAppBar.BackAction(intents.navigateBack)
}

@Composable private fun AnimatedContentScope.renderTabAction(state: ViewState,
                                                             intents: ViewIntents, tab: ViewState.Tab) {
    when (tab) {
        // Apply stays disabled until the model marks the edited values valid.
        ViewState.Tab.Change -> PrimaryButton(
            modifier = Modifier.fillMaxWidth().navigationBarPaddings().padding(16.dp),
            enabled = state.isValid,
            onClick = intents.applyChanges
        ) { applyButtonContent() }
        // Closing does not depend on the change form, so close or cancel stays enabled even when
        // the form is invalid.
        ViewState.Tab.Information -> NegativeButton(
            modifier = Modifier.fillMaxWidth().navigationBarPaddings().padding(16.dp),
            enabled = true,
            onClick = intents.closeTrade
        ) { state.renderActionLabel(buttonScope = this) }
    }
}

/**
 * The label follows the runtime type of state.trade: an Opened trade is closed and a Pending order
 * is cancelled, while both use the same closeTrade intent.
 */
@Composable private fun ViewState.renderActionLabel(buttonScope: ButtonScope) {
    buttonScope.Text(
        when (trade) {
            is ActiveTrade.Instrument.Opened -> stringResource(R.string.trade_change_button_close_trade)
            is ActiveTrade.Instrument.Pending -> stringResource(R.string.trade_change_button_cancel_order)
        }
    )
}

private fun ViewState.isSelectedTab(tab: ViewState.Tab) = tab == selectedTab

@Composable private fun AnimatedContentScope.renderTabContent(instrument: ActiveTrade.Instrument,
                                                              state: ViewState, intents: ViewIntents,
                                                              scrollState: ScrollState, model: ChangeTradeViewModel,
                                                              tab: ViewState.Tab) {
    when (tab) {
        // The form is chosen by the type of the instrument argument, not by state.trade. A Pending
        // order additionally gets an editable opening price, price digits, bid/ask, a balance
        // check and a price validity flag. Digits fall back to 5, and bid/ask to null, while
        // state.instrument is null. Both forms share the model's take-profit and stop-loss
        // engines, so edits go to the model rather than into local state.
        ViewState.Tab.Change -> when (instrument) {
            is ActiveTrade.Instrument.Opened -> TradeConfiguration(
                state.tradeCost,
                state.openingPrice,
                state.amountPercent,
                state.volumeState,
                intents.changeVolume,
                false,
                scrollState,
                model.takeProfitEngine,
                model.stopLossEngine,
                state.trailingStopState,
                intents.rememberTrailingStopCallbacks()
            )
            is ActiveTrade.Instrument.Pending -> OrderConfiguration(
                state.tradeCost,
                state.openingPrice,
                state.instrument?.digits ?: 5,
                state.amountPercent,
                state.instrument?.bid,
                state.instrument?.ask,
                state.volumeState,
                intents.changeVolume,
                intents.changeOpeningPrice,
                state.tradeCostExceedsBalance,
                state.openingPriceIsValid,
                scrollState,
                model.takeProfitEngine,
                model.stopLossEngine,
            )
        }
        // Shows the read-only details from state with a horizontal inset of 16dp.
        ViewState.Tab.Information -> TradeInformation(
            state.details,
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * The tab maps to a text reference that is resolved to a string inside composition.
 */
@Composable private fun ViewState.Tab.renderTabTitle() = getTitleRef().resolveRef()

/**
 * Shared with other screens in the module for the top-up action.
 */
@Composable
internal fun ButtonScope.replenishButtonContent() {
  Text(stringResource(R.string.replenish))
}

/**
 * Label for the Change tab's apply button.
 */
@Composable
internal fun ButtonScope.applyButtonContent() {
  Text(stringResource(R.string.apply))
}
