/*
 * Works out the allowed ranges for a take-profit or stop-loss on one instrument: price, price
 * change from a reference price, and the resulting profit in the account currency. The internal
 * entry point looks up the quote, fixes a sign for the trade direction and hands off to one of
 * three private calculators: a new trade with no opening price (priced from the live bid and ask),
 * an open trade, or a pending order. Each picks bounds by direction and limit type and turns price
 * gaps into money through the shared profit calculation, rounded to the currency's scale.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.calculation.profit
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.core.domain.safeDivide
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Returns null when neither the instrument's symbol nor its symbolOriginal has a quote. Mode is
 * read only when an opening price is given, so a null openingPrice is handled as a new trade even
 * in Order mode.
 */
internal fun calculateOrderLimitRestrictions(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    mode: ActiveTrade.Instrument.Mode,
    tradeVolume: BigDecimal,
    openingPrice: BigDecimal?,
    tradeLimitType: TradeLimit.Type
): TradeLimit.Restrictions? {
    // The primary symbol wins; symbolOriginal is tried only when the primary key has no entry.
    val quote = quotes[instrument.symbol] ?: quotes[instrument.symbolOriginal] ?: return null
    // Takes the quote's first two components as bid and ask; the order calculator is not passed
    // either of them.
    val (bid, ask) = quote
    // Sign applied to every price gap before it reaches profit(): +1 for buying, -1 for selling,
    // so a fall of 0.0050 from the open is passed as -0.0050 for a buy and +0.0050 for a sell.
    val factor = if (direction == ActiveTrade.Instrument.Direction.Buying) BigDecimal.ONE else BigDecimal.ONE.negate()
    return if(openingPrice != null) {
        when(mode) {
            ActiveTrade.Instrument.Mode.Trade -> {
                calculateActiveTradeRestrictions(
                    account,
                    instrument,
                    quotes,
                    direction,
                    tradeVolume,
                    openingPrice,
                    tradeLimitType,
                    ask,
                    bid,
                    factor
                )
            }
            ActiveTrade.Instrument.Mode.Order -> {
                calculateOrderRestrictions(
                    account,
                    instrument,
                    quotes,
                    direction,
                    tradeVolume,
                    openingPrice,
                    tradeLimitType,
                    factor
                )
            }
        }
    } else {
        calculateNewTradeRestrictions(
            account,
            instrument,
            quotes,
            direction,
            tradeVolume,
            tradeLimitType,
            ask,
            bid,
            factor
        )
    }
}

/**
 * Bounds for a pending order, measured from its opening price instead of the live quote. Only the
 * buying stop-loss and the selling take-profit call profit(); the other two cases return zero
 * margin and price-change bounds with one side left null.
 */
private fun calculateOrderRestrictions(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    tradeVolume: BigDecimal,
    openingPrice: BigDecimal,
    tradeLimitType: TradeLimit.Type,
    factor: BigDecimal
): TradeLimit.Restrictions {
    // Built in every calculator, though its scale is read only when a profit is rounded; a null
    // isCent counts as false.
    val currency = Currency.fromCode(
        account.currency,
        100,
        account.isCent ?: false
    )
    return when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // The take-profit may sit at or above the opening price, so each minimum is
                    // zero or the open and no maximum is set.
                    val gap = BigDecimal.ZERO
                    TradeLimit.Restrictions(
                        marginMin = gap,
                        marginMax = null,
                        priceChangeMin = gap,
                        priceChangeMax = null,
                        priceMin = openingPrice,
                        priceMax = null
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // With open 1.2000 and point 0.0001 the gap is -1.1999, so price runs
                    // 0.0001..1.2000, price change -1.1999..0, and margin from the loss at that
                    // gap up to zero.
                    val gap = instrument.point - openingPrice
                    TradeLimit.Restrictions(
                        marginMin = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            gap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale, RoundingMode.HALF_UP
                        ),
                        marginMax = BigDecimal.ZERO,
                        priceChangeMin = gap,
                        priceChangeMax = BigDecimal.ZERO,
                        priceMin = instrument.point,
                        priceMax = openingPrice
                    )
                }
            }
        }
        ActiveTrade.Instrument.Direction.Selling -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // A sell's take-profit lies below the open, down to one point; the -1 factor
                    // turns the negative gap into a favourable move, so margin runs from zero up
                    // to that profit.
                    val gap = instrument.point - openingPrice
                    TradeLimit.Restrictions(
                        marginMin = BigDecimal.ZERO,
                        marginMax = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            gap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale, RoundingMode.HALF_UP
                        ),
                        priceChangeMin = gap,
                        priceChangeMax = BigDecimal.ZERO,
                        priceMin = instrument.point,
                        priceMax = openingPrice
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // The stop-loss sits at or above the opening price; margin is capped at zero
                    // with no lower value, and price and price change have no upper value.
                    val gap = BigDecimal.ZERO
                    TradeLimit.Restrictions(
                        marginMin = null,
                        marginMax = gap,
                        priceChangeMin = gap,
                        priceChangeMax = null,
                        priceMin = openingPrice,
                        priceMax = null
                    )
                }
            }
        }
    }
}

/**
 * Bounds for a trade not yet opened, using the live quote: the buying take-profit and selling
 * stop-loss start at the ask, while the buying stop-loss and selling take-profit run from one
 * point up to the bid.
 */
private fun calculateNewTradeRestrictions(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    tradeVolume: BigDecimal,
    tradeLimitType: TradeLimit.Type,
    ask: BigDecimal,
    bid: BigDecimal,
    factor: BigDecimal
): TradeLimit.Restrictions {
    val currency = Currency.fromCode(
        account.currency,
        100,
        account.isCent ?: false
    )
    when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // The take-profit may be any price at or above the current ask.
                    val gap = BigDecimal.ZERO
                    return TradeLimit.Restrictions(
                        marginMin = gap,
                        marginMax = null,
                        priceChangeMin = gap,
                        priceChangeMax = null,
                        priceMin = ask,
                        priceMax = null
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // Measured from the current bid down to one point. The profit is divided by
                    // account.factor before rounding, and the result is then multiplied back.
                    val gap = instrument.point - bid
                    // For example, with account.factor 100, a currency scale of 2 and a division
                    // result of 12.34567, rounding gives 12.35 and the margin returned is 1235.00.
                    return TradeLimit.Restrictions(
                        marginMin = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            gap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        marginMax = BigDecimal.ZERO,
                        priceChangeMin = gap,
                        priceChangeMax = BigDecimal.ZERO,
                        priceMin = instrument.point,
                        priceMax = bid
                    )
                }
            }
        }
        ActiveTrade.Instrument.Direction.Selling -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // Mirror of the buying stop-loss: price from one point up to the bid, and the
                    // negated gap gives the largest profit as marginMax.
                    val gap = instrument.point - bid
                    return TradeLimit.Restrictions(
                        marginMin = BigDecimal.ZERO,
                        marginMax = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            gap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        priceChangeMin = gap,
                        priceChangeMax = BigDecimal.ZERO,
                        priceMin = instrument.point,
                        priceMax = bid
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // The stop-loss may be any price at or above the current ask; margin is capped
                    // at zero.
                    val gap = BigDecimal.ZERO
                    return TradeLimit.Restrictions(
                        marginMin = null,
                        marginMax = gap,
                        priceChangeMin = gap,
                        priceChangeMax = null,
                        priceMin = ask,
                        priceMax = null
                    )
                }
            }
        }
    }
}

/**
 * Bounds for an open trade, combining its opening price with the live quote: the current bid for
 * buys, or ask for sells, forms one edge of every price range.
 */
private fun calculateActiveTradeRestrictions(
    account: AccountNetworkModel,
    instrument: InstrumentDetails,
    quotes: Map<String, QuoteNetworkModel>,
    direction: ActiveTrade.Instrument.Direction,
    tradeVolume: BigDecimal,
    openingPrice: BigDecimal,
    tradeLimitType: TradeLimit.Type,
    ask: BigDecimal,
    bid: BigDecimal,
    factor: BigDecimal
): TradeLimit.Restrictions {
    val currency = Currency.fromCode(
        account.currency,
        100,
        account.isCent ?: false
    )
    when (direction) {
        ActiveTrade.Instrument.Direction.Buying -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // The take-profit starts at the current bid, so marginMin is the profit the
                    // trade would show if closed at the bid now, and nothing caps it above.
                    val gap = bid - openingPrice
                    return TradeLimit.Restrictions(
                        marginMin = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            gap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        marginMax = null,
                        priceChangeMin = gap,
                        priceChangeMax = null,
                        priceMin = bid,
                        priceMax = null
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // The stop-loss runs from one point to the current bid; min and maxGap are
                    // both measured from the open, and each is priced through profit() to give the
                    // margin range.
                    val min = instrument.point - openingPrice
                    val minProfit = account.factor * instrument.profit(
                        quotes,
                        tradeVolume,
                        account.currency,
                        min * factor
                    ).safeDivide(account.factor).setScale(
                        currency.scale,
                        RoundingMode.HALF_UP
                    )
                    val maxGap = bid - openingPrice
                    return TradeLimit.Restrictions(
                        marginMin = minProfit,
                        marginMax = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            maxGap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        priceChangeMin = min,
                        priceChangeMax = maxGap,
                        priceMin = instrument.point,
                        priceMax = bid
                    )
                }
            }
        }
        ActiveTrade.Instrument.Direction.Selling -> {
            when (tradeLimitType) {
                TradeLimit.Type.TakeProfit -> {
                    // The -1 factor flips signs, so the gap down to one point gives the largest
                    // profit and becomes marginMax. With open 1.2000, ask 1.1950 and point 0.0001,
                    // price runs 0.0001..1.1950, price change -1.1999..-0.0050, and profit()
                    // receives +1.1999 for the maximum and +0.0050 for the minimum.
                    val min = instrument.point - openingPrice
                    val maxProfit = account.factor * instrument.profit(
                        quotes,
                        tradeVolume,
                        account.currency,
                        min * factor
                    ).safeDivide(account.factor).setScale(
                        currency.scale,
                        RoundingMode.HALF_UP
                    )
                    val maxGap = ask - openingPrice
                    return TradeLimit.Restrictions(
                        marginMin = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            maxGap * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        marginMax = maxProfit,
                        priceChangeMin = min,
                        priceChangeMax = maxGap,
                        priceMin = instrument.point,
                        priceMax = ask
                    )
                }
                TradeLimit.Type.StopLoss -> {
                    // The stop-loss starts at the current ask; its gap from the open, negated,
                    // gives the margin ceiling, and no upper price or lower margin is set.
                    val min = ask - openingPrice
                    return TradeLimit.Restrictions(
                        marginMin = null,
                        marginMax = account.factor * instrument.profit(
                            quotes,
                            tradeVolume,
                            account.currency,
                            min * factor
                        ).safeDivide(account.factor).setScale(
                            currency.scale,
                            RoundingMode.HALF_UP
                        ),
                        priceChangeMin = min,
                        priceChangeMax = null,
                        priceMin = ask,
                        priceMax = null
                    )
                }
            }
        }
    }
}
