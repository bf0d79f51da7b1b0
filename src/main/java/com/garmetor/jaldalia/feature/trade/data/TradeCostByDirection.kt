/*
 * Wraps calculateTradeCost for a fixed account snapshot, volume and direction, and pairs the
 * amount with a Currency built from the account's currency code and cent flag. Each invoke takes
 * fresh instrument details and quotes, so the cost can be recomputed as those change.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade

import java.math.BigDecimal

/** Calculates the trade cost for the given volume and direction in the account currency. */
private class TradeCostByDirection(
    private val trading: TradingInitNetworkModel,
    private val volume: BigDecimal,
    private val direction: ActiveTrade.Instrument.Direction
) {
    /**
     * Account values come from the snapshot given at construction, not from later updates. A null
     * isCent counts as not cent.
     */
    suspend operator fun invoke(details: InstrumentDetails, map: Map<String, QuoteNetworkModel>) = Money(
        calculateTradeCost(trading.account, details, map, volume, direction),
        Currency.fromCode(trading.account.currency, 100, trading.account.isCent == true)
    )
}
