/*
 * Renders the opened trades as a titled section with one card per trade. When there are several
 * trades, it adds a summary card with a close-all action. Each card's callbacks pass that card's
 * trade to the matching handler, and the close button is routed to onInvokeDestructiveAction. Each
 * card's availability is looked up by the trade's symbol.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradesSummary
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * The list size must exceed this value, so the summary card needs at least two trades.
 */
private const val ACTIVE_TRADES_CLOSE_ALL_THRESHOLD = 1

/**
 * isEnabled only controls whether each card shows its limit controls. A symbol missing from
 * availabilities is treated as Available.Full. The top divider is drawn for every card except the
 * one at index 0, so the first card has no border above it.
 */
@Composable
internal fun ActiveTrades(
    list: List<ActiveTrade.Instrument.Opened>,
    summary: TradesSummary?,
    isEnabled: Boolean,
    onCloseAll: () -> Unit,
    onChangeTrade: (ActiveTrade.Instrument) -> Unit,
    onOpenDetails: (ActiveTrade.Instrument.Opened) -> Unit,
    onConfigureTakeProfit: (ActiveTrade.Instrument.Opened) -> Unit,
    onConfigureStopLoss: (ActiveTrade.Instrument.Opened) -> Unit,
    onConfigureTrailingStop: (ActiveTrade.Instrument.Opened) -> Unit,
    onInvokeDestructiveAction: (ActiveTrade.Instrument.Opened) -> Unit,
    availabilities: Map<Symbol, TradingAvailability>,
    modifier: Modifier = Modifier,
) {
    TradesSection(
        title = stringResource(R.string.trades),
        items = list,
        modifier = modifier,
        // Summary card with the close-all action is shown only for several trades
        trailingContent = if (list.size > ACTIVE_TRADES_CLOSE_ALL_THRESHOLD && summary != null) {
            {
                // The summary's openSum is shown as the investment, and its closeSum as the total.
                AllTradesCard(
                    profit = summary.profit,
                    investment = summary.openSum,
                    total = summary.closeSum,
                    percent = summary.profitPercent,
                    onCloseAll = onCloseAll,
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        } else {
            // With a single trade or no summary, no trailing content is passed.
            null
        },
    ) { index, trade ->
        OpenedTradeCard(
            opened = trade,
            showLimits = isEnabled,
            onChangeClick = { onChangeTrade(trade) },
            onCloseClick = { onInvokeDestructiveAction(trade) },
            onTakeProfitClick = { onConfigureTakeProfit(trade) },
            onStopLossClick = { onConfigureStopLoss(trade) },
            onTrailingStopClick = { onConfigureTrailingStop(trade) },
            onCardClick = { onOpenDetails(trade) },
            availability = availabilities[trade.symbol]
                ?: TradingAvailability.Available.Full(),
            modifier = Modifier
                .dividerTop(
                    color = AppTheme.colors.borderRegular,
                    enabled = index != 0,
                )
                .fillMaxWidth(),
        )
    }
}
