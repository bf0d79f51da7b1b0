package com.garmetor.jaldalia.feature.trade.ui.mapper

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import java.math.BigDecimal

public fun createChartLimitConfiguration(
    value: BigDecimal,
    type: TradeLimit.Type,
    threshold: TradeLimit.Threshold,
    symbol: Symbol,
    isAvailable: Boolean,
    direction: ActiveTrade.Instrument.Direction,
    openPrice: BigDecimal?,
    volume: BigDecimal,
    accountId: AccountId?,
    order: TradeOrder?,
): TradeLimit.ChartConfiguration {
    return TradeLimit.ChartConfiguration(
        type = type,
        symbol = symbol,
        isAvailable = isAvailable,
        threshold = threshold,
        value = value,
        volume = volume,
        direction = direction,
        openPrice = openPrice,
        accountId = accountId,
        order = order,
    )
}

/**
 * Only the limit named by limitType takes the new price, and a null price clears it. The other
 * limit keeps its current value. Opened trades carry over their trailing stop with its extreme as
 * the price. Pending orders never send one.
 */
public fun ActiveTrade.Instrument.toUpdateQuickLimitsParams(
    price: BigDecimal?,
    limitType: TradeLimit.Type,
): UpdateTradeParams =
    UpdateTradeParams(
        accountId = accountId,
        orderId = order.value.toString(),
        volume = volume,
        openPrice = openPrice,
        direction = direction,
        mode = mode,
        stopLoss = if (limitType == TradeLimit.Type.StopLoss) price else stopLoss,
        takeProfit = if (limitType == TradeLimit.Type.TakeProfit) price else takeProfit,
        trailingStop = when (val instrument = this) {
            is ActiveTrade.Instrument.Opened -> {
                instrument.trailingStop?.let {
                    UpdateTrailingStopParams(
                        accountId = instrument.accountId,
                        orderId = instrument.order,
                        points = it.points,
                        price = it.extreme,
                    )
                }
            }
            is ActiveTrade.Instrument.Pending -> null
        },
    )

/**
 * The stop price is points * point away from the open price: added for buys, subtracted for sells.
 * For example, open 1.10000 with 50 points and point 0.00001 gives 1.10050 for a buy and 1.09950
 * for a sell.
 */
public fun ActiveTrade.Instrument.Opened.toUpdateTrailingStopParams(
    instrument: InstrumentDetails,
    points: Int,
): UpdateTrailingStopParams {
    return UpdateTrailingStopParams(
        accountId = accountId,
        orderId = order,
        points = points,
        price = when (direction) {
            ActiveTrade.Instrument.Direction.Buying -> {
                openPrice.add(
                    points.toBigDecimal()
                        .multiply(instrument.point)
                )
            }

            ActiveTrade.Instrument.Direction.Selling -> {
                openPrice.subtract(
                    points.toBigDecimal()
                        .multiply(instrument.point)
                )
            }
        },
    )
}
