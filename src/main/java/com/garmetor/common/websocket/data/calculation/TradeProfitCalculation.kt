package com.garmetor.common.websocket.data.calculation

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import java.math.BigDecimal

/**
 * Returns the trade profit recalculated from the current quotes, or the stored profit
 * when no instrument or quote is available.
 */
internal fun TradeNetworkModel.effectiveProfit(
    tradingInitNetworkModel: TradingInitNetworkModel,
    currency: String,
    quotes: Map<String, QuoteNetworkModel>,
    factor: BigDecimal,
): BigDecimal {
    // Without an instrument or a quote, the stored profit is returned as is.
    val instrument = tradingInitNetworkModel.selectInstrument(symbol) ?: return profit
    val quote = quotes[symbol] ?: return profit

    // Buys are measured against bid and sells against ask.
    val priceChange = if (cmd in buyingCmds) {
        quote.bid - openPrice
    } else {
        openPrice - quote.ask
    }

    val calculatedProfit = instrument.profit(
        quotes = quotes,
        volume = volume,
        currency = currency,
        priceChange = priceChange,
    )

    // Here the result is scaled by multiplying with factor.
    return factor * calculatedProfit
}
