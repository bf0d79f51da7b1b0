/*
 * Builds the parameter objects that limit handling sends to the domain layer. These cover chart
 * limit configurations, limit calculations from the limits engine state, quick stop-loss or
 * take-profit updates, and trailing-stop updates. Each function copies fields from the trade or
 * state it receives; only the trailing-stop extreme is computed here.
 */
package com.garmetor.jaldalia.feature.trade.ui.mapper

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.InstrumentDetails
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTradeParams
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import com.garmetor.jaldalia.feature.trade.ui.limits.LimitsConfigurationEngine
import com.garmetor.uikit.component.textfield.toBigDecimal
import java.math.BigDecimal

/**
 * Passes every argument straight through by name. openPrice, accountId and order may be null.
 */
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
 * The engine state as a limit calculation: the field of the current threshold is the input, and
 * an unset field (the dash) counts as zero.
 */
internal fun createCalculateLimitConfiguration(
    state: LimitsConfigurationEngine.State,
    symbol: Symbol,
    direction: ActiveTrade.Instrument.Direction,
): Pair<TradeLimit.CalculationParams, TradeLimit.Threshold> =
    TradeLimit.CalculationParams(
        symbol = symbol,
        direction = direction,
        mode = state.tradeMode,
        volume = state.tradeVolume.toBigDecimal(),
        openingPrice = state.tradeOpeningPrice?.toBigDecimal(),
        limit = TradeLimit(
            margin = state.margin.toBigDecimal(),
            priceChange = state.priceChange.toBigDecimal(),
            price = state.price.toBigDecimal(),
            priceChangeStep = state.priceChangeStep,
            type = state.type,
        ),
    ) to state.threshold

/**
 * Only the limit named by limitType takes the new price, which may itself be null. The other limit
 * keeps the trade's current value. Opened trades carry over their trailing stop; pending orders
 * never send one.
 */
public fun ActiveTrade.Instrument.toUpdateQuickLimitsParams(
    price: BigDecimal?,
    limitType: TradeLimit.Type,
): UpdateTradeParams =
    UpdateTradeParams(
        accountId = accountId,
        orderId = order.value.toString(),
        volume = volume,
        openingPrice = openPrice,
        direction = direction,
        mode = mode,
        stopLossClosePrice = if (limitType == TradeLimit.Type.StopLoss) price else stopLoss,
        takeProfitClosePrice = if (limitType == TradeLimit.Type.TakeProfit) price else takeProfit,
        trailingStopParams = when (val instrument = this) {
            is ActiveTrade.Instrument.Opened -> {
                // An opened trade with no trailing stop sends null trailing-stop params.
                instrument.trailingStop?.let {
                    UpdateTrailingStopParams(
                        accountId = instrument.accountId,
                        order = instrument.order,
                        points = it.points,
                        extreme = it.extreme,
                    )
                }
            }
            is ActiveTrade.Instrument.Pending -> null
        },
    )

/**
 * The extreme sits the given number of points away from the open price, on the profitable side for
 * the trade's direction.
 */
public fun ActiveTrade.Instrument.Opened.toUpdateTrailingStopParams(
    instrument: InstrumentDetails,
    points: Int,
): UpdateTrailingStopParams {
    return UpdateTrailingStopParams(
        accountId = accountId,
        order = order,
        points = points,
        extreme = when (direction) {
            // For example, openPrice 1.10000, point 0.00001 and 50 points give 1.10050.
            ActiveTrade.Instrument.Direction.Buying -> {
                openPrice.add(
                    points.toBigDecimal()
                        .multiply(instrument.point)
                )
            }

            // With the same numbers, a selling trade gets 1.09950.
            ActiveTrade.Instrument.Direction.Selling -> {
                openPrice.subtract(
                    points.toBigDecimal()
                        .multiply(instrument.point)
                )
            }
        },
    )
}
