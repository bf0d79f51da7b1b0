package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel

import java.math.BigDecimal

/** Calculates the trade cost for the given volume and opening price in the account currency. */
private class TradeCostByOpeningPrice(
    private val trading: TradingInitNetworkModel,
    private val volume: BigDecimal,
    private val openingPrice: BigDecimal
) {
    /**
     * Same as the direction-based cost, but computed from the given opening price; a null isCent
     * on the account is treated as false.
     */
    suspend operator fun invoke(details: InstrumentDetails, map: Map<String, QuoteNetworkModel>) = Money(
        calculateTradeCost(trading.account, details, map, volume, openingPrice),
        Currency.fromCode(trading.account.currency, 100, trading.account.isCent == true)
    )
}

/** The cost at a fixed volume and opening price, recomputed from each instrument and quotes update. */
internal fun tradeCostTransform(
    model: TradingInitNetworkModel,
    volume: BigDecimal,
    openingPrice: BigDecimal,
): suspend (InstrumentDetails, Map<String, QuoteNetworkModel>) -> Money =
    TradeCostByOpeningPrice(model, volume, openingPrice)::invoke
