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
 * Renders one pending order as a trade card with a pending-marked icon. Callers supply the click
 * handlers and decide whether order limits appear.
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
    // The title uses symbolOriginal when it is non-null, otherwise symbol. The limit price shown
    // beside the current quote is the order's openPrice.
    TradeCard(
        iconRow = {
            TradeCard.InstrumentIcon(
                pending.icon?.toUiModel(),
                isPending = true,
            )
        },
        volumeRow = {
            val volumeModifier = Modifier.weight(1f)
            val instrumentTitle = pending.symbolOriginal
                ?.extractInstrumentName()
                ?: pending.symbol.extractInstrumentName()
            TradeCard.InstrumentVolume(
                title = instrumentTitle,
                direction = pending.direction,
                volume = pending.volume,
                modifier = volumeModifier,
            )
        },
        quoteRow = {
            TradeCard.QuoteWithLimit(
                currentPrice = pending.currentPrice,
                limitPrice = pending.openPrice,
                direction = pending.direction,
                orderType = pending.type,
            )
        },
        actionColumn = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Take-profit and stop-loss controls appear only when showOrderLimits is true. The
                // action row below is always shown.
                if (showOrderLimits) {
                    TradeCard.OrderLimits(
                        takeProfit = pending.takeProfit,
                        stopLoss = pending.stopLoss,
                        digits = pending.digits,
                        enabled = availability is TradingAvailability.Available,
                        onTakeProfitClick = onTakeProfitClick,
                        onStopLossClick = onStopLossClick,
                    )
                }
                // The change button is labelled with the cancel_verb string. Like the limits
                // above, both actions are enabled only while availability is
                // TradingAvailability.Available.
                TradeCard.ChangeActionWithDestructive(
                    changeText = stringResource(R.string.cancel_verb),
                    enabled = availability is TradingAvailability.Available,
                    onChangeAction = onChangeAction,
                    onDestructiveAction = onDestructiveAction,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        modifier = modifier,
    )
}
