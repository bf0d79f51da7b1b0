/*
 * Recomputes trailing stop losses from fresh quotes and sends any changed ones to the server. One
 * pass reads the current trading init, loads the stored trailing stops and pairs each position
 * with its quote, stop and point size. It calls activateTrailingStop or updateTrailingExtreme on
 * Dispatchers.IO as needed. For activated stops it then derives a new SL a fixed number of points
 * away from the close price.
 */
package trading

import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeNetworkModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import app.portfolio.QuoteConverter
import util.notEqualIgnoringScale
import java.math.BigDecimal

// Moves the stop loss of positions with an activated trailing stop after the current price.
internal suspend fun TrailingStopManager.positionModify(localCurrentPrices: Map<String, QuoteNetworkModel>) {
    // With no trading-init value, the whole pass is skipped.
    val trades = repository.tradingInit.firstOrNull() ?: return
    val tradeMap = database.query { loadTrailingStops(trades) }
    val investmentIds = collectInvestmentIds(trades)

    investmentIds
        .mapNotNull { investmentIds ->
            val currentPrice = localCurrentPrices[investmentIds.symbol] ?: return@mapNotNull null
            // Stops are looked up by order number, so positions without a stored stop are dropped.
            val trailingStop = tradeMap[investmentIds.order] ?: return@mapNotNull null
            val instrument = trades.findInstrument(investmentIds.symbol) ?: return@mapNotNull null
            val pointSize = instrument.point ?: return@mapNotNull null

            PositionEntry(
                trade = investmentIds,
                quote = currentPrice,
                trailingStop = trailingStop,
                minPriceChange = pointSize
            )
        }
        .forEach { entry ->
            val (trade, quote, trailingStop, minPriceChange) = entry
            // Cash-type commands are priced at the bid, all others at the ask. An activated stop
            // keeps its stored extreme until the price moves past it.
            val quotePrice = if (trade.cmd in QuoteConverter.cashTypes) quote.bid else quote.ask
            // For example, for a cash type with extreme 1.2100 and bid 1.2050, closePrice becomes
            // 1.2100.
            val closePrice = if (trailingStop.activated && (if (trade.cmd in QuoteConverter.cashTypes) quotePrice < trailingStop.extreme else quotePrice > trailingStop.extreme)) trailingStop.extreme else quotePrice
            var activated = trailingStop.activated

            if (!trailingStop.activated && (if (trade.cmd in QuoteConverter.cashTypes) closePrice >= trailingStop.extreme else closePrice <= trailingStop.extreme)) {
                // The price reached the activation level
                withContext(Dispatchers.IO) {
                    // The returned flag decides whether an SL is computed in this same pass.
                    activated = activateTrailingStop(entry, closePrice)
                }
            } else if (trailingStop.activated && closePrice notEqualIgnoringScale trailingStop.extreme) {
                withContext(Dispatchers.IO) {
                    updateTrailingExtreme(entry, closePrice)
                }
            }

            if (activated) {
                // With 30 points, point size 0.0001 and closePrice 1.2100, cash types get 1.2070
                // (floored at one point) and others get 1.2130.
                val newSl = if (trade.cmd in QuoteConverter.cashTypes)
                    (closePrice - BigDecimal.valueOf(trailingStop.points.toLong()) * minPriceChange).coerceAtLeast(minPriceChange)
                else
                    closePrice + BigDecimal.valueOf(trailingStop.points.toLong()) * minPriceChange

                // Nothing is sent when the new SL matches the current one, so repeated quotes at
                // an unchanged extreme cause no traffic.
                if (trade.sl notEqualIgnoringScale newSl) {
                    val updTrade = UpdateTradeNetworkModel(
                        login = trade.login.toString(), server = trade.server.toString(),
                        order = trade.order.toString(), tp = trade.tp.toPlainString(),
                        sl = newSl.toPlainString(), openPrice = trade.openPrice.toPlainString(),
                        volume = trade.volume.toPlainString()
                    )
                    // The serialized model is re-parsed into a JSONObject, the type
                    // syncService.send receives here.
                    val updTradeJson = json.encodeToString(updTrade)
                    syncService.send(
                        "position_modify",
                        JSONObject(updTradeJson)
                    )
                }
            }
        }
}
