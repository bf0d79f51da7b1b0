package app.feature

import app.state6.ViewState
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot

fun quotesSnapshot(
    tradingInit: TradingInitNetworkModel,
    symbols: List<String>,
    quotes: Map<String, QuoteNetworkModel>,
    statistics: Map<String, TradingStatistics>
): QuotesSnapshot {
    val instruments: Collection<InstrumentNetworkModel> = tradingInit.uniqueInstruments.values
    // Output follows the order of symbols. A symbol matches an instrument by either name, and the
    // first match wins. Unknown symbols are dropped, and a repeated symbol yields a repeated item.
    val items = symbols.mapNotNull { s -> instruments.firstOrNull { it.symbol == s || it.symbolOriginal == s } }
        .mapNotNull { inst ->
            val quote = quotes[inst.symbol] ?: quotes[inst.symbolOriginal] ?: return@mapNotNull null
            // Statistics are optional; without them price and trend stay null.
            val stats = statistics[inst.symbol] ?: statistics[inst.symbolOriginal]
            QuoteItem(inst.symbol, inst.symbolOriginal, inst.category, inst.digits, quote.bid, quote.ask, inst.point, inst.multiply, stats?.price, stats?.trend)
        }
    // No matched quotes marks the snapshot Empty. The timestamp is wall-clock time at build.
    return QuotesSnapshot(if (items.isEmpty()) ViewState.Empty else ViewState.Content, items, System.currentTimeMillis())
}
