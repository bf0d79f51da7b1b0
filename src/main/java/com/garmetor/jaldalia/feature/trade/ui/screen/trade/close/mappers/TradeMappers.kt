/*
 * Builds the request parameters for closing an active instrument, either partially (as an update
 * with a new volume) or fully. Both builders map Opened to Mode.Trade and Pending to Mode.Order,
 * and send the order value as a string id. Fields that exist only on Opened, the trailing stop and
 * the profit percent, become null for Pending.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.mappers

import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams

import java.math.BigDecimal

/**
 * A partial close reuses the current open price, direction, stop loss and take profit, and
 * replaces only the volume with newVolume.
 */
internal fun ActiveTrade.Instrument.toClosePartiallyParams(newVolume: BigDecimal): UpdateTradeParams =
    UpdateTradeParams(
        accountId = accountId,
        orderId = order.value.toString(),
        volume = newVolume,
        openingPrice = openPrice,
        direction = direction,
        mode = when (this) {
            is ActiveTrade.Instrument.Opened -> ActiveTrade.Instrument.Mode.Trade
            is ActiveTrade.Instrument.Pending -> ActiveTrade.Instrument.Mode.Order
        },
        stopLossClosePrice = stopLoss,
        takeProfitClosePrice = takeProfit,
        trailingStopParams = (this as? ActiveTrade.Instrument.Opened)
            ?.trailingStop?.let {
                UpdateTrailingStopParams(
                    accountId = accountId,
                    order = order,
                    points = it.points,
                    extreme = it.extreme
                )
            }
    )

/**
 * profitPercent is null for Pending instruments.
 */
internal fun ActiveTrade.Instrument.toCloseTradeParams(): CloseTradeParams = CloseTradeParams(
    accountId = accountId,
    orderId = order.value.toString(),
    mode = when (this) {
        is ActiveTrade.Instrument.Opened -> ActiveTrade.Instrument.Mode.Trade
        is ActiveTrade.Instrument.Pending -> ActiveTrade.Instrument.Mode.Order
    },
    profitPercent = (this as? ActiveTrade.Instrument.Opened)?.profitPercent
)
