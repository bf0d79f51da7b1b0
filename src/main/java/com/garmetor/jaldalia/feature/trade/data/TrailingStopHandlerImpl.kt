/*
 * Keeps trailing stops stored in the local trade database in step with live trades and quotes, and
 * asks the server for a new stop loss on each activated stop. start launches two collectors in the
 * injected scope. One deletes stored stops whose order has no trade in the latest trading-init
 * snapshot. The other batches quote updates into ten-second windows and joins every root-account
 * and investment trade with its quote, stored stop and instrument point. It then activates the
 * stop or moves its extreme in the database and sends a position_modify event when the computed
 * stop loss differs from the trade's. Both collectors read stops through readAllTrailingStops, so
 * the database is the state they share.
 */
package com.garmetor.jaldalia.feature.trade.data

import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.calculation.buyingCmds
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.UpdateTradeNetworkModel
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.core.domain.notEquals
import com.garmetor.jaldalia.feature.trade.data.mappers.trailingStopMapper
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import java.math.BigDecimal
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import me.tatarka.inject.annotations.Inject
import org.json.JSONObject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

/**
 * One instance per authorized scope; each call to start launches another pair of collectors in
 * that same scope.
 */
@SingleIn(AuthorizedScope::class)
@ContributesBinding(scope = AuthorizedScope::class)
class TrailingStopHandlerImpl @Inject internal constructor(
    private val json: Json,
    private val webSocketEventSource: WebSocketEventSource,
    private val webSocketApi: WebSocketApi,
    private val database: TradeDatabase,
    @FlowCoroutineScope(AuthorizedScope::class) private val coroutineScope: CoroutineScope
) : TrailingStopHandler {

    override fun start() {
        configureUnnecessaryTrailingStopClearing()
        // Both calls only launch collectors and return at once; neither waits for any data.
        configureTradesStopLossRecalculation()
    }

    private fun configureUnnecessaryTrailingStopClearing() {
        // Pairs the snapshot's trades with the stops stored for its accounts, re-reading the
        // database for every snapshot that passes through.
        webSocketEventSource.tradingInit.mapDistinctChanges { tradingInitResponse ->
            val trades = readAllTrades(tradingInitResponse)
            val trailingStops = readAllTrailingStops(tradingInitResponse)
            trades to trailingStops
        }.onEach { (trades: List<TradeNetworkModel>, trailingStops: Map<Long, TrailingStop>) ->
            val notOrphanedTrades: MutableMap<Long, TrailingStop> = mutableMapOf()

            // Gathers stops whose order number matches no trade in the snapshot, e.g. a stop for
            // order 42 when the snapshot only holds orders 40 and 41.
            trailingStops.forEach { (trailingStopOrder, trailingStop) ->
                if (trades.none { trade -> trade.order == trailingStopOrder }) {
                    notOrphanedTrades[trailingStopOrder] = trailingStop
                }
            }

            // Skips the delete call when every stored stop still has a trade.
            if (notOrphanedTrades.keys.isNotEmpty()) {
                database.trailingStopQueries.deleteByOrders(notOrphanedTrades.keys)
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Уменьшает изменения сигналов по ценам, производя перерасчет один раз в десять секунд.
     */
    private fun configureTradesStopLossRecalculation() {
        val quoteUpdateEvent = webSocketEventSource.quoteUpdateEvent
        val period = 10.seconds
        val initialState = emptyMap<String, QuoteNetworkModel>()
        channelFlow {
            coroutineScope {
                // The accumulator is keyed by symbol, and merging with + lets a later quote
                // replace an earlier one, so each window carries only the last quote per symbol.
                val collected = MutableStateFlow(initialState)
                // Every period emits the quotes gathered so far and resets the accumulator
                launch {
                    while (coroutineContext.isActive) {
                        delay(period)
                        // getAndUpdate hands out the window's quotes and empties the accumulator
                        // in one atomic step, so a quote arriving between read and reset is kept
                        // for the next window. An empty map is still sent when no quotes arrived,
                        // and then no trade matches.
                        send(collected.getAndUpdate { initialState })
                    }
                }
                launch {
                    quoteUpdateEvent.collect { eventSourceMessage ->
                        collected.update { accumulated -> accumulated + eventSourceMessage.quotes }
                    }
                }
            }
        }.onEach { quotes ->
            val tradingInitResponse = webSocketEventSource.tradingInit.firstOrNull() ?: return@onEach
            // Stops and trades are re-read for every batch, so deletions and activations written
            // earlier are seen here.
            val trailingStops = readAllTrailingStops(tradingInitResponse)
            val trades = readAllTrades(tradingInitResponse)
            // Keeps only trades that have a quote in this batch, a stored stop and an instrument
            // point.
            val properties = trades.toChangedTradeProperties(quotes, trailingStops, tradingInitResponse)

            properties.forEach { changedTradeProperties ->
                val isTrailingStopActive = changedTradeProperties.trailingStop.activated
                var isActivated = isTrailingStopActive
                val quoteExtreme = changedTradeProperties.trade.calculateExtreme(changedTradeProperties.quote)
                // Before activation the stored extreme serves as the activation price and the
                // quote is taken as the extreme. Once active, the stored extreme is kept unless
                // the quote has moved past it; for a buy with stored extreme 1.2000, a bid of
                // 1.1990 keeps 1.2000 and a bid of 1.2010 replaces it.
                val extreme = if (isTrailingStopActive && !changedTradeProperties.isActivationThresholdReached(quoteExtreme)) {
                    changedTradeProperties.trailingStop.extreme
                } else {
                    quoteExtreme
                }

                // The activated flag and the extreme are written together in one transaction.
                // isActivated is set inside it, so the stop loss below is computed in the same
                // pass.
                if (!isTrailingStopActive && changedTradeProperties.isActivationThresholdReached(extreme)) {
                    withContext(Dispatchers.IO) {
                        database.transaction {
                            database.trailingStopQueries.updateActivatedAndExtreme(
                                activated = true,
                                extreme = extreme.toPlainString(),
                                tradeOrder = changedTradeProperties.trade.order
                            )
                            isActivated = true
                        }
                    }
                } else if (isTrailingStopActive && extreme.notEquals(changedTradeProperties.trailingStop.extreme)) {
                    // Only the extreme changes here; the activated flag is already set and stays
                    // so.
                    withContext(Dispatchers.IO) {
                        database.trailingStopQueries.updateExtreme(
                            extreme = extreme.toPlainString(),
                            tradeOrder = changedTradeProperties.trade.order
                        )
                    }
                }

                // Stops that are not active and did not reach the threshold send nothing.
                if (isActivated) {
                    // For a buy with extreme 1.2000, 50 points and point 0.0001, the stop loss is
                    // 1.2000 − 50 × 0.0001 = 1.1950; a sell with the same numbers gets 1.2050.
                    val stopLoss = changedTradeProperties.trade.calculateStopLoss(
                        extreme = extreme,
                        trailingStopPoints = changedTradeProperties.trailingStop.points,
                        minPriceChange = changedTradeProperties.minPriceChange
                    )

                    // The request goes out only when the computed value differs from the trade's
                    // current sl, so an unchanged extreme does not resend it.
                    if (changedTradeProperties.trade.sl.notEquals(stopLoss)) {
                        val updateTradeRequestNetworkModel = changedTradeProperties.trade
                            .toUpdateTradeNetworkModel(stopLoss)
                        val encodedJson = json.encodeToString(updateTradeRequestNetworkModel)

                        // The model is serialised with kotlinx JSON and then rewrapped as an
                        // org.json JSONObject, the type sendEvent takes.
                        webSocketApi.sendEvent(
                            name = "position_modify",
                            obj = JSONObject(encodedJson)
                        )
                    }
                }
            }
        }.launchIn(coroutineScope)
    }

    private fun readAllTrades(tradingInitResponse: TradingInitNetworkModel): List<TradeNetworkModel> {
        val rootAccountTrades = tradingInitResponse.account.trades
        // Root-account trades come first, followed by each investment's trades in order.
        val investmentTrades = tradingInitResponse.investments.flatMap { investment -> investment.trades }
        return rootAccountTrades + investmentTrades
    }

    private fun readAllTrailingStops(tradingInitResponse: TradingInitNetworkModel): Map<Long, TrailingStop> {
        // All per-account selects run inside one transaction.
        return database.transactionWithResult {
            val rootAccountTrailingStops = database
                .trailingStopQueries
                .selectByAccountServerAndLogin(
                    accountServer = tradingInitResponse.account.server.toString(),
                    login = tradingInitResponse.account.login.toString(),
                    mapper = trailingStopMapper
                )
                .executeAsList()
                .associateBy { trailingStop -> trailingStop.order.value }

            // Each investment account is queried by its own server and login. When maps are
            // merged, the later one wins on a duplicate order key.
            val investmentTrailingStops = tradingInitResponse.investments.fold(emptyMap<Long, TrailingStop>()) { acc, investmentDetails ->
                val trailingStops = database
                    .trailingStopQueries
                    .selectByAccountServerAndLogin(
                        accountServer = investmentDetails.server.toString(),
                        login = investmentDetails.login.toString(),
                        mapper = trailingStopMapper
                    )
                    .executeAsList()
                    .associateBy { trailingStop -> trailingStop.order.value }

                acc + trailingStops
            }

            // For an order present in both maps, the investment stop replaces the root-account
            // stop.
            return@transactionWithResult rootAccountTrailingStops + investmentTrailingStops
        }
    }
}

private fun List<TradeNetworkModel>.toChangedTradeProperties(
    quotes: Map<String, QuoteNetworkModel>,
    trailingStops: Map<Long, TrailingStop>,
    tradingInit: TradingInitNetworkModel
): List<ChangedTradeProperties> {
    // Trades missing any one of the four inputs are dropped silently rather than failing the
    // batch.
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
 * For a buy the threshold is reached when the new extreme is at or above the stored one, and for
 * other commands at or below it; equality counts as reached.
 */
private fun ChangedTradeProperties.isActivationThresholdReached(newExtreme: BigDecimal): Boolean {
    return if (trade.cmd in buyingCmds) {
        newExtreme >= trailingStop.extreme
    } else {
        newExtreme <= trailingStop.extreme
    }
}

/**
 * Buys are priced by bid and every other command by ask.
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
            // Stop losses for non-buying trades sit above the extreme and have no bound.
            extreme + (trailingStopPoints.toBigDecimal() * minPriceChange)
        }
    }

/**
 * Copies the trade's server, login, order, open price, volume and take profit unchanged, and only
 * sl takes the new value. Decimals use toPlainString, so no exponent notation is sent.
 */
private fun TradeNetworkModel.toUpdateTradeNetworkModel(
    stopLoss: BigDecimal
) = UpdateTradeNetworkModel(
    server = server.toString(),
    login = login.toString(),
    order = order.toString(),
    price = openPrice.toPlainString(),
    volume = volume.toPlainString(),
    sl = stopLoss.toPlainString(),
    tp = tp.toPlainString()
)
