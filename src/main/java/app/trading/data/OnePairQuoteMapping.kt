package app.trading.data

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote

/**
 * The one-pair widget's quote of the instrument named [instrumentSymbol] (moved here from
 * TradingDataSuspendFunction, whose other functions rest on classes that exist nowhere).
 */
fun findOnePairQuote(
    initData: TradingInitNetworkModel,
    quotes: Map<String, QuoteNetworkModel>,
    statistics: Map<String, TradingStatistics>,
    instrumentSymbol: String,
): OnePairQuote? {
    // The symbol is matched through selectInstrument first, then against instrument aliases; the
    // result is null if neither matches.
    val instrument =
        initData.selectInstrument(instrumentSymbol)
            ?: initData.allInstruments.values.firstOrNull { it.symbolOriginal == instrumentSymbol }
            ?: return null

    val alias = instrument.symbolOriginal
    val realSymbol = instrument.symbol
    // A quote is required, so the result is null without one; statistics are optional and only
    // fill the close and price history.
    val quote = quotes[realSymbol] ?: quotes[alias] ?: quotes[instrumentSymbol] ?: return null
    val stat = statistics[realSymbol] ?: statistics[alias]

    return OnePairQuote(
        symbol = instrument.symbol,
        symbolOriginal = instrument.symbolOriginal,
        digits = instrument.digits,
        bid = quote.bid,
        ask = quote.ask,
        startPrice = stat?.price,
        chartPoints = stat?.chart?.map { it.toDouble() } ?: emptyList(),
    )
}
