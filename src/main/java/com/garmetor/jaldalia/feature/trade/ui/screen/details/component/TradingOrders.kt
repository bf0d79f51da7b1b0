/*
 * Lays out the orders part of the instrument details screen: a pending-orders section when any
 * exist, then either the opened-trades section or an empty placeholder. Every callback and the
 * availability map are passed through unchanged. The change, destructive, take-profit and
 * stop-loss handlers are shared by both sections, while the trailing-stop handler and the summary
 * reach only the opened-trades section.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability

/**
 * Pending orders always come first and opened trades second. Both always show their order limits.
 */
@Composable
internal fun TradingOrders(
    pendingDeferredTrades: List<ActiveTrade.Instrument.Pending>,
    activeTrades: List<ActiveTrade.Instrument.Opened>,
    activeTradesSummary: TradesSummary?,
    cancelAllDeferredTrades: () -> Unit,
    activeTradesCloseAll: () -> Unit,
    openActiveTradeDetails: (ActiveTrade.Instrument) -> Unit,
    changeActiveTrade: (ActiveTrade.Instrument) -> Unit,
    invokeDestructiveAction: (ActiveTrade.Instrument) -> Unit,
    configureTakeProfit: (ActiveTrade.Instrument) -> Unit,
    configureStopLoss: (ActiveTrade.Instrument) -> Unit,
    configureTrailingStop: (ActiveTrade.Instrument.Opened) -> Unit,
    tradingAvailability: Map<Symbol, TradingAvailability>,
) {
    // With no pending orders this whole block, spacer included, is skipped, so the opened-trades
    // section or placeholder starts at the top with no gap.
    if (pendingDeferredTrades.isNotEmpty()) {
        // Pending cards take four numbered actions, mapped here as first = change, second =
        // destructive, third = take profit and fourth = stop loss. No trailing-stop handler is
        // passed for pending orders.
        PendingTrades(
            list = pendingDeferredTrades,
            expanded = true,
            onCancelAll = cancelAllDeferredTrades,
            onCardClick = openActiveTradeDetails,
            onFirstAction = changeActiveTrade,
            onSecondAction = invokeDestructiveAction,
            onThirdAction = configureTakeProfit,
            onFourthAction = configureStopLoss,
            tradingAvailability = tradingAvailability,
            modifier = Modifier.fillMaxWidth(),
        )
        // The 24 dp gap sits inside the if, so it appears only after a rendered pending section.
        Spacer(Modifier.height(24.dp))
    }
    // The else branch depends on opened trades alone, so with pending orders but no opened trades
    // the empty placeholder still shows below the pending list.
    if (activeTrades.isNotEmpty())
        // summary is nullable and is forwarded as is.
        ActiveTrades(
            list = activeTrades,
            summary = activeTradesSummary,
            isEnabled = true,
            onCloseAll = activeTradesCloseAll,
            onChangeTrade = changeActiveTrade,
            onOpenDetails = openActiveTradeDetails,
            onConfigureTakeProfit = configureTakeProfit,
            onConfigureStopLoss = configureStopLoss,
            onConfigureTrailingStop = configureTrailingStop,
            onInvokeDestructiveAction = invokeDestructiveAction,
            availabilities = tradingAvailability,
            modifier = Modifier.fillMaxWidth(),
        )
    else
        TradesEmptySection(
            title = stringResource(R.string.trades),
            subtitle = stringResource(R.string.portfolio_empty_orders_title),
            modifier = Modifier.fillMaxWidth(),
        )
}
