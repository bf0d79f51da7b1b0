/*
 * Renders one pending order as a trade card by filling the shared TradeCard's slots. It shows an
 * icon marked as pending, the instrument name with direction and volume, the live quote next to
 * the order's open price, and an extra section with optional take-profit and stop-loss controls
 * plus a cancel button. The caller owns all state; this composable only forwards click callbacks,
 * and the trading availability decides whether the interactive controls are enabled.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.garmetor.common.ui.entity.separatedicon.toUiModel
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import com.garmetor.jaldalia.feature.trade.ui.component.TradeCard
import com.garmetor.jaldalia.feature.trade.ui.mapper.extractInstrumentName

/**
 * The instrument title comes from symbolOriginal when it is non-null, and from symbol only when
 * symbolOriginal is null.
 */
@Composable
internal fun PendingTradeCard(
    pending: ActiveTrade.Instrument.Pending,
    showOrderLimits: Boolean,
    onChangeAction: () -> Unit,
    onDestructiveAction: () -> Unit,
    onTakeProfitClick: () -> Unit,
    onStopLossClick: () -> Unit,
    availability: TradingAvailability,
    modifier: Modifier = Modifier,
) {
    // rowThird passes openPrice as the limit, so the card sets the price at which the pending
    // order would open beside the current price.
    TradeCard(
        rowFirst = {
            TradeCard.InstrumentIcon(
                pending.icon?.toUiModel(),
                isPending = true,
            )
        },
        rowSecond = {
            val volumeModifier = Modifier.weight(1f)
            val instrumentTitle = pending.symbolOriginal
                ?.extractInstrumentName()
                ?: pending.symbol.extractInstrumentName()
            TradeCard.InstrumentVolume(
                name = instrumentTitle,
                direction = pending.direction,
                lot = pending.volume,
                modifier = volumeModifier,
            )
        },
        rowThird = {
            TradeCard.QuoteWithLimit(
                quote = pending.currentPrice,
                limit = pending.openPrice,
                direction = pending.direction,
                type = pending.type,
            )
        },
        extra = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // When showOrderLimits is false, the limits row is not emitted at all, so the 12dp
                // spacing applies only between the children that are present.
                if (showOrderLimits) {
                    // The controls are enabled only when availability is exactly
                    // TradingAvailability.Available, and any other variant renders them disabled.
                    TradeCard.OrderLimits(
                        takeProfit = pending.takeProfit,
                        stopLoss = pending.stopLoss,
                        trailingStop = pending.digits,
                        enabled = availability is TradingAvailability.Available,
                        onTakeProfitClick = onTakeProfitClick,
                        onStopLossClick = onStopLossClick,
                    )
                }
                // A plain click calls onChangeAction and a long click calls onDestructiveAction,
                // both gated by the same availability check.
                TradeCard.ChangeActionWithDestructive(
                    text = stringResource(R.string.cancel_verb),
                    enabled = availability is TradingAvailability.Available,
                    onClick = onChangeAction,
                    onLongClick = onDestructiveAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        modifier = modifier,
    )
}
