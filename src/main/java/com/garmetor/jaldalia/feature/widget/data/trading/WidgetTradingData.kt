package com.garmetor.jaldalia.feature.widget.data.trading

import app.state6.ViewState
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.data.storage.SessionStore
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.widget.domain.belvara.entity.BelvaRaSnapshot
import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrderItem
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import java.io.IOException
import org.json.JSONObject

/**
 * The signed-in user's trading data for the widgets, read once over the program's socket client:
 * it connects to the user's node with the session's user id and secret, takes the trading init of
 * the user's account and disconnects. Null when the session holds no node or credentials.
 * A socket that does not answer in time fails the read.
 */
class WidgetTradingData(
    private val sessionStore: SessionStore,
    private val json: Json = Json { ignoreUnknownKeys = true },
) {
    private suspend fun <T : Any> read(block: suspend WebSocketDispatcher.() -> T): T? {
        val nodeUrl = sessionStore.read("node_url") ?: return null
        val userId = sessionStore.readName().toLongOrNull() ?: return null
        val secret = sessionStore.read("secretId") ?: return null
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val socket = WebSocketDispatcher(json).apply { init(scope) }
        return try {
            socket.connect(nodeUrl, SocketConnectCredentials(UserId(userId), secret))
            // A node that does not answer fails the load (the stored snapshot stays and the refresh is retried).
            withTimeoutOrNull(20.seconds) {
                socket.ready.first()
                socket.sendEvent("trading_init")
                socket.block()
            } ?: throw IOException("The trading socket did not answer")
        } finally {
            socket.disconnect(dropCache = true)
            scope.cancel()
        }
    }

    /** The account's pending orders (trade types above 1), with their instruments' names and digits. */
    suspend fun pendingOrders(): PendingOrdersSnapshot? = read {
        val init = tradingInit.first()
        val items = init.account.trades.filter { it.cmd > 1 }.map { trade ->
            val instrument = init.selectInstrument(trade.symbol)
            PendingOrderItem(
                trade.order, trade.symbol, instrument?.symbolOriginal ?: trade.symbol, instrument?.category,
                trade.cmd, instrument?.digits ?: trade.openPrice.scale(), trade.openPrice, trade.currentPrice,
            )
        }
        PendingOrdersSnapshot(
            ViewState.Content, items, System.currentTimeMillis(),
            init.account.login.toString(), init.account.server.toString(),
        )
    }

    /**
     * The instrument's quote with its day's price history as the chart (its first price being the
     * start price); without a symbol or a quote for it, a snapshot without quote.
     */
    suspend fun chart(symbol: String?): BelvaRaSnapshot? {
        if (symbol == null) return BelvaRaSnapshot(ViewState.Content, updatedAtEpochMs = System.currentTimeMillis())
        return read {
            val init = tradingInit.first()
            sendEvent("trading_statistics", JSONObject(mapOf("period" to CHART_PERIOD)))
            val history = tradingStatistics.first { it.period == CHART_PERIOD }.value[symbol]?.chart.orEmpty()
            val quote = init.quotes.flattenQuotes()[symbol]?.let { price ->
                val instrument = init.selectInstrument(symbol)
                OnePairQuote(
                    symbol, instrument?.symbolOriginal ?: symbol, instrument?.digits ?: price.bid.scale(),
                    price.bid, price.ask, history.firstOrNull(), history.map { it.toDouble() },
                )
            }
            BelvaRaSnapshot(ViewState.Content, symbol, quote, System.currentTimeMillis())
        }
    }

    private companion object {
        const val CHART_PERIOD = "1d"
    }
}
