package app.belvara

import app.state6.ViewState
import com.garmetor.common.websocket.data.calculation.activeTradeCmdRange
import com.garmetor.common.websocket.data.calculation.effectiveProfit
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import java.math.BigDecimal

/** The open positions widget's snapshot of the account's market trades at the live quotes. */
fun openPositionsSnapshot(tradingInit: TradingInitNetworkModel, fastQuotes: Map<String, QuoteNetworkModel>): OpenPositionsSnapshot {
    val account = tradingInit.account
    // Only trades whose cmd is in the cash types become items, so the snapshot can be
    // Empty while the account still has other trades.
    val items = account.trades
        .filter { activeTradeCmdRange.contains(it.cmd) }
        .map { trade ->
            val fallbackPrice = trade.currentPrice
            val instrument = tradingInit.selectInstrument(trade.symbol)
            // Falls back to the quote of the instrument's original symbol
            val liveQuote = fastQuotes[trade.symbol] ?: instrument?.symbolOriginal?.let { fastQuotes[it] }
            // The fallback quote is also stored under the trade's own symbol, so the
            // calculator finds it by that key. The shared map is left unchanged when
            // the direct quote already exists.
            val patchedQuotes = if (liveQuote != null && !fastQuotes.containsKey(trade.symbol)) {
                fastQuotes + (trade.symbol to liveQuote)
            } else {
                fastQuotes
            }

            // Profit is recalculated only when the instrument is known and has a
            // positive point size. Otherwise the trade's own reported profit is used.
            val calculatedProfit = if (instrument != null && instrument.point > BigDecimal.ZERO) {
                trade.effectiveProfit(
                    tradingInit,
                    account.currency,
                    patchedQuotes,
                    account.factor,
                )
            } else {
                trade.profit
            }
            OpenPositionItem(
                order = trade.order,
                symbol = trade.symbol,
                symbolOriginal = instrument?.symbolOriginal ?: trade.symbol,
                category = instrument?.category,
                digits = instrument?.digits ?: fallbackPrice.scale().coerceAtLeast(0),
                cmd = trade.cmd,
                volume = trade.volume,
                profit = calculatedProfit,
                swaps = trade.swaps,
                commission = trade.commission,
                currentPrice = if (liveQuote != null) {
                    // cmd 0 is priced at bid and every other cmd at ask. A missing
                    // side falls back to the trade's current price.
                    if (trade.cmd == 0) {
                        liveQuote.bid ?: fallbackPrice
                    } else {
                        liveQuote.ask ?: fallbackPrice
                    }
                } else {
                    fallbackPrice
                },
            )
        }
    return OpenPositionsSnapshot(
            status         = if (items.isEmpty()) ViewState.Empty else ViewState.Content,
            currency       = account.currency,
            isCent         = account.isCent == true,
            factor         = account.factor,
            balance        = account.balance,
            credit         = account.credit,
            items          = items,
            updatedAtEpochMs = System.currentTimeMillis(),
        )
}
