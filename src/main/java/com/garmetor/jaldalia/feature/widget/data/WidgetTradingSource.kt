package com.garmetor.jaldalia.feature.widget.data

import app.state6.ViewState
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatistics
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairSnapshot
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * The signed-in user's trading data for the widgets, which Android refreshes outside any screen: a
 * short lease of the program's socket client, connected as WebSocketModel connects it (the node URL
 * and secret id that the session holds, the session's name as the user id), asked for the trading
 * init and the day's statistics as WebSocketConnectionHelperImpl asks, and closed again.
 */
class WidgetTradingSource(
    private val sessionStore: SessionStore,
    private val json: Json = Json { ignoreUnknownKeys = true },
) {
    class Data(
        val tradingInit: TradingInitNetworkModel,
        val quotes: Map<String, QuoteNetworkModel>,
        val statistics: Map<String, TradingStatistics>,
    )

    /** Null when the session holds no node, secret or user id; a socket that answers nothing in time fails the refresh. */
    suspend fun read(): Data? {
        val nodeUrl = sessionStore.read("node_url") ?: return null
        val secretId = sessionStore.read("secretId") ?: return null
        val userId = sessionStore.readName().toLongOrNull() ?: return null
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val socket = WebSocketDispatcher(json).apply { init(scope) }
        try {
            socket.connect(nodeUrl, SocketConnectCredentials(UserId(userId), secretId))
            return withTimeoutOrNull(20.seconds) {
                socket.ready.first()
                socket.sendEvent("trading_init")
                socket.sendEvent("trading_statistics", JSONObject().put("period", "1d"))
                val init = socket.tradingInit.first()
                Data(init, socket.quotes.first(), socket.tradingStatistics.first().value)
            } ?: throw IOException("The trading socket gave no data")
        } finally {
            socket.disconnect(dropCache = true)
            scope.cancel()
        }
    }
}

/**
 * No widget configuration is stored yet: the pair is the user's first favourite. Its price, the
 * day's start price and chart come from the statistics; without a favourite or its quote the
 * snapshot is Empty (the widget asks to select an instrument).
 */
fun WidgetTradingSource.Data.onePairSnapshot(): OnePairSnapshot {
    val instrument = tradingInit.favorite.firstNotNullOfOrNull(tradingInit::selectInstrument)
    val quote = instrument?.let { quotes[it.symbol] ?: quotes[it.symbolOriginal] }
        ?: return OnePairSnapshot(ViewState.Empty, updatedAtEpochMs = System.currentTimeMillis())
    val st = statistics[instrument.symbol] ?: statistics[instrument.symbolOriginal]
    return OnePairSnapshot(
        ViewState.Content,
        OnePairQuote(instrument.symbol, instrument.symbolOriginal, instrument.digits, quote.bid, quote.ask, st?.price, st?.chart.orEmpty().map { it.toDouble() }),
        System.currentTimeMillis(),
    )
}

/**
 * The instrument's quote with its day's price history as the chart (its first price being the
 * start price); without a quote for it, a snapshot without quote.
 */
fun WidgetTradingSource.Data.chartSnapshot(symbol: String): BelvaRaSnapshot {
    val history = statistics[symbol]?.chart.orEmpty()
    val quote = quotes[symbol]?.let { price ->
        val instrument = tradingInit.selectInstrument(symbol)
        OnePairQuote(
            symbol, instrument?.symbolOriginal ?: symbol, instrument?.digits ?: price.bid.scale(),
            price.bid, price.ask, history.firstOrNull(), history.map { it.toDouble() },
        )
    }
    return BelvaRaSnapshot(ViewState.Content, symbol, quote, System.currentTimeMillis())
}
