/*
 * Renders the pending-orders section by passing the pending list to TradesSection with one item
 * shown initially, and draws each entry as a PendingTradeCard. Each card's four action callbacks
 * and its click handler are bound to that card's own pending trade. When there are more than two
 * pending trades, a cancel-all button is added as trailing content, enabled only if at least one
 * trade's symbol is available.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.translations.R
import com.garmetor.core.ui.compose.modifier.surface
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.uikit.component.dividerTop
import com.garmetor.uikit.theme.AppTheme

/**
 * Passed as initialShownItemsCount, so the section is given 1 as its starting item count.
 */
private const val DEFERRED_TRADES_COLLAPSE_THRESHOLD = 1
/**
 * Cancel-all appears only when the list size is strictly greater than this: 3 pending trades show
 * it, 2 do not.
 */
private const val DEFERRED_TRADES_CANCEL_ALL_THRESHOLD = 2

@Composable
fun PendingTrades(
    list: List<ActiveTrade.Instrument.Pending>,
    expanded: Boolean,
    onCancelAll: () -> Unit,
    onCardClick: (ActiveTrade.Instrument) -> Unit,
    onFirstAction: (ActiveTrade.Instrument.Pending) -> Unit,
    onSecondAction: (ActiveTrade.Instrument.Pending) -> Unit,
    onThirdAction: (ActiveTrade.Instrument.Pending) -> Unit,
    onFourthAction: (ActiveTrade.Instrument.Pending) -> Unit,
    tradingAvailability: Map<Symbol, TradingAvailability>,
    modifier: Modifier = Modifier,
) {
    // Each card gets a top divider except the one at index 0, and the expanded flag is forwarded
    // as showOrderLimits.
    TradesSection(
        modifier = modifier,
        title = stringResource(R.string.pending_orders),
        items = list,
        initialShownItemsCount = DEFERRED_TRADES_COLLAPSE_THRESHOLD,
        trailingContent = if (list.size > DEFERRED_TRADES_CANCEL_ALL_THRESHOLD) {
            {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .surface(
                            color = AppTheme.colors.surfaceLayer1,
                            shape = RoundedCornerShape(16.dp),
                        )
                        .padding(12.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    TradeCard.DestructiveAction(
                        text = stringResource(R.string.cancelAll),
                        onClick = onCancelAll,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = list.any {
                            // A symbol missing from the map gives null, which fails this check,
                            // whereas a card for that symbol falls back to full availability.
                            tradingAvailability[it.symbol] is TradingAvailability.Available
                        },
                    )
                }
            }
        } else {
            // No trailing content is shown for two or fewer trades.
            null
        },
    ) { index, pending ->
        PendingTradeCard(
            pending = pending,
            availability = tradingAvailability[pending.symbol]
                ?: TradingAvailability.Available.Full(),
            showOrderLimits = expanded,
            onChangeAction = { onFirstAction(pending) },
            onDestructiveAction = { onSecondAction(pending) },
            onTakeProfitClick = { onThirdAction(pending) },
            onStopLossClick = { onFourthAction(pending) },
            modifier = Modifier
                .dividerTop(AppTheme.colors.borderRegular, index != 0)
                .clickable { onCardClick(pending) }
                .fillMaxWidth(),
        )
    }
}
