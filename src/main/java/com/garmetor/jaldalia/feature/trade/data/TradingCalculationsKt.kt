/*
 * Computes trade margin costs and take-profit or stop-loss values from live quotes.
 * calculateTradeCost turns a volume into margin at a quoted or given price and converts it from
 * the instrument's margin currency into the account currency. calculateOrderLimitValues turns a
 * limit given as a price, price change or profit into a price that is clamped and rounded, then
 * derives profit and price change back from that price and flags a price on the wrong side. The
 * private helpers choose the reference quote and turn a profit into a price distance.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.calculation.calculateMargin
import com.garmetor.common.websocket.data.calculation.convert
import com.garmetor.common.websocket.data.calculation.onePointCost
import com.garmetor.common.websocket.data.calculation.profit
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.coerceIn
import java.math.BigDecimal
import java.math.RoundingMode

fun calculateTradeCost(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    direction: ActiveTrade.Instrument.Direction,
): BigDecimal {
    // A buy is priced here at bid and a sell at ask; a missing quote gives zero, which is still
    // passed into calculateMargin.
    val tickPrice = when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> quotes[instrument.symbol]?.bid
        ActiveTrade.Instrument.Direction.Selling -> quotes[instrument.symbol]?.ask
    } ?: BigDecimal.ZERO
    val margin =
        instrument.calculateMargin(volume, account.leverage, tickPrice)

    return quotes.convert(
        from = instrument.currencyMargin,
        to = account.currency,
        amount = margin,
    )
}

/**
 * Same steps as the overload above, for an InstrumentNetworkModel.
 */
fun calculateTradeCost(
    account: AccountNetworkModel,
    instrument: InstrumentNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    direction: ActiveTrade.Instrument.Direction,
): BigDecimal {
    val tickPrice = when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> quotes[instrument.symbol]?.bid
        ActiveTrade.Instrument.Direction.Selling -> quotes[instrument.symbol]?.ask
    } ?: BigDecimal.ZERO
    val margin =
        instrument.calculateMargin(volume, account.leverage, tickPrice)

    return quotes.convert(
        from = instrument.currencyMargin,
        to = account.currency,
        amount = margin,
    )
}

/**
 * Uses a price the caller supplies instead of a quote, so no direction is needed.
 */
fun calculateTradeCost(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    openingPrice: BigDecimal,
): BigDecimal {
    val margin =
        instrument.calculateMargin(volume, account.leverage, openingPrice)

    return quotes.convert(
        from = instrument.currencyMargin,
        to = account.currency,
        amount = margin,
    )
}

fun calculateOrderLimitValues(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    mode: ActiveTrade.Instrument.Mode,
    tradeVolume: BigDecimal,
    openingPrice: BigDecimal?,
    tradeLimit: TradeLimit,
    threshold: TradeLimit.Threshold,
): TradeLimit {
    // The factor flips the sign for sells, because a sell's profit grows as the price falls; the
    // profit distance and the profit's price change are both multiplied by it.
    val factor = if (direction == ActiveTrade.Instrument.Direction.Buying) BigDecimal.ONE else -BigDecimal.ONE
    // An explicit opening price takes precedence over the current quote.
    val tickPrice = openingPrice ?: getCurrentPrice(
        instrument = instrument,
        quotes = quotes,
        direction = direction,
        orderType = tradeLimit.type,
    )

    // When no restrictions are returned, the limit comes back unchanged and nothing is recomputed.
    val restrictions = calculateOrderLimitRestrictions(
        account = account,
        instrument = instrument,
        quotes = quotes,
        direction = direction,
        mode = mode,
        tradeVolume = tradeVolume,
        openingPrice = openingPrice,
        tradeLimitType = tradeLimit.type,
    ) ?: return tradeLimit

    // The threshold names the field that acts as input; the other two fields are rebuilt below
    // from the resulting price, which is first clamped to the restrictions.
    val actualPrice = when (threshold) {
        TradeLimit.Threshold.Price -> {
            tradeLimit.price
        }

        TradeLimit.Threshold.PriceChange -> {
            tickPrice + tradeLimit.priceChange
        }

        // Example: buy, tickPrice 1.1000, profit 50 giving a distance of 0.0005 yields 1.1005; a
        // sell yields 1.0995.
        TradeLimit.Threshold.Margin -> {
            tickPrice + instrument.getPointsByProfit(
                quotes = quotes,
                volume = tradeVolume,
                currency = account.currency,
                amount = tradeLimit.margin,
            ) * factor
        }
    }.coerceIn(restrictions, TradeLimit.Threshold.Price)

    // Rounds half up to the instrument's digits, e.g. 1.123456 with 5 digits becomes 1.12346.
    val finalPrice = actualPrice.setScale(instrument.digits, RoundingMode.HALF_UP)

    // Currency is used only for its scale when rounding profit; an unknown code assumes 100 units
    // per value, and a null isCent counts as false.
    val currency = Currency.fromCode(
        code = account.currency,
        unknownCurrencyUnitsPerValue = 100,
        isCent = account.isCent == true,
    )

    // Profit is derived from the rounded price, so the stored margin matches what that price
    // actually yields.
    val actualProfit = instrument.profit(
        quotes = quotes,
        volume = tradeVolume,
        currency = account.currency,
        priceChange = (finalPrice - tickPrice) * factor,
    ).setScale(currency.scale, RoundingMode.HALF_UP)

    // Unlike profit, this value is not multiplied by factor, so a sell's take profit below the
    // reference gives a negative change.
    val actualPriceChange = (finalPrice - tickPrice).setScale(
        instrument.digits,
        RoundingMode.HALF_UP,
    )

    // hasError marks a price on the wrong side of the reference. For a buy, take profit below it or
    // stop loss above it. A sell is the reverse.
    return when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (tradeLimit.type) {
                TradeLimit.Type.TakeProfit -> tradeLimit.copy(
                    margin = actualProfit,
                    priceChange = actualPriceChange,
                    price = finalPrice,
                    hasError = finalPrice < tickPrice,
                )

                TradeLimit.Type.StopLoss -> tradeLimit.copy(
                    margin = actualProfit,
                    priceChange = actualPriceChange,
                    price = finalPrice,
                    hasError = finalPrice > tickPrice,
                )
            }
        }

        ActiveTrade.Instrument.Direction.Selling -> {
            when (tradeLimit.type) {
                TradeLimit.Type.TakeProfit -> tradeLimit.copy(
                    margin = actualProfit,
                    priceChange = actualPriceChange,
                    price = finalPrice,
                    hasError = finalPrice > tickPrice,
                )

                TradeLimit.Type.StopLoss -> tradeLimit.copy(
                    margin = actualProfit,
                    priceChange = actualPriceChange,
                    price = finalPrice,
                    hasError = finalPrice < tickPrice,
                )
            }
        }
    }
}

/**
 * Reference quote for a limit: a buy's take profit and a sell's stop loss use ask, while a buy's
 * stop loss and a sell's take profit use bid; a missing quote gives zero.
 */
private fun getCurrentPrice(
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    orderType: TradeLimit.Type,
): BigDecimal {
    return when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (orderType) {
                TradeLimit.Type.TakeProfit -> quotes[instrument.symbol]?.ask

                TradeLimit.Type.StopLoss -> quotes[instrument.symbol]?.bid
            }
        }

        ActiveTrade.Instrument.Direction.Selling -> {
            when (orderType) {
                TradeLimit.Type.TakeProfit -> quotes[instrument.symbol]?.bid

                TradeLimit.Type.StopLoss -> quotes[instrument.symbol]?.ask
            }
        }
    } ?: BigDecimal.ZERO
}

/**
 * Converts a profit amount into a price distance: the amount divided by one point's cost, rounded
 * to digits, times point.
 */
private fun InstrumentDetails.getPointsByProfit(
    quotes: Map<String, QuoteNetworkModel>,
    volume: BigDecimal,
    currency: String,
    amount: BigDecimal,
): BigDecimal {
    val pointCost = onePointCost(
        quotes = quotes,
        volume = volume,
        currency = currency,
    )

    return if (pointCost > BigDecimal.ZERO) {
        // Example: amount 50, point cost 10 and point 0.0001 give 5 × 0.0001 = 0.0005.
        amount.divide(pointCost, digits, RoundingMode.HALF_UP) * point
    } else {
        // A point cost of zero or less yields no distance, which also avoids dividing by zero.
        BigDecimal.ZERO
    }
}
