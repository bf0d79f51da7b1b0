package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.calculation.buyingCmds
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeNetworkModel
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import java.math.BigDecimal

private fun List<TradeNetworkModel>.toChangedTradeProperties(
    quotes: Map<String, QuoteNetworkModel>,
    trailingStops: Map<Long, TrailingStop>,
    tradingInit: TradingInitNetworkModel
): List<ChangedTradeProperties> {
    // A trade is skipped when it has no quote, no stored trailing stop, no instrument, or an
    // instrument without a point size.
    return mapNotNull { trade ->
        val quote = quotes[trade.symbol] ?: return@mapNotNull null
        val trailingStop = trailingStops[trade.order] ?: return@mapNotNull null
        val instrument = tradingInit.selectInstrument(trade.symbol) ?: return@mapNotNull null
        ChangedTradeProperties(
            trade = trade,
            quote = quote,
            trailingStop = trailingStop,
            minPriceChange = instrument.point ?: return@mapNotNull null
        )
    }
}

/**
 * Buy trades count a new extreme at or above the stored one; other trades count one at or below
 * it. Equal values count as reached.
 */
private fun ChangedTradeProperties.isActivationThresholdReached(newExtreme: BigDecimal): Boolean {
    return if (trade.cmd in buyingCmds) {
        newExtreme >= trailingStop.extreme
    } else {
        newExtreme <= trailingStop.extreme
    }
}

/**
 * Buy trades follow the bid and all other trades follow the ask.
 */
private fun TradeNetworkModel.calculateExtreme(
    quote: QuoteNetworkModel
) = when (cmd) {
    in buyingCmds -> quote.bid
    else -> quote.ask
}

// For buying trades the stop loss never drops below one price step.
private fun TradeNetworkModel.calculateStopLoss(
    extreme: BigDecimal,
    trailingStopPoints: Int,
    minPriceChange: BigDecimal
): BigDecimal =
    when (cmd) {
        in buyingCmds -> {
            (extreme - (trailingStopPoints.toBigDecimal() * minPriceChange))
                .coerceAtLeast(minPriceChange)
        }
        else -> {
            // With extreme 1.2000, 50 points and a point of 0.0001, this gives 1.2050. A buy trade
            // would get 1.1950.
            extreme + (trailingStopPoints.toBigDecimal() * minPriceChange)
        }
    }

/**
 * toPlainString keeps the decimals out of exponent notation, so 1E-5 is sent as 0.00001.
 */
private fun TradeNetworkModel.toUpdateTradeNetworkModel(
    stopLoss: BigDecimal
) = UpdateTradeNetworkModel(
    server = server.toString(),
    login = login.toString(),
    tradeOrder = order.toString(),
    openPrice = openPrice.toPlainString(),
    volume = volume.toPlainString(),
    stopLoss = stopLoss.toPlainString(),
    tp = tp.toPlainString()
)
