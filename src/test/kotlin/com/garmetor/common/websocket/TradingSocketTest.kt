package com.garmetor.common.websocket

import backend.AccountsStore
import backend.MarketStore
import backend.StandInBackend
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.CloseTradeResponse
import com.garmetor.common.websocket.data.entity.TradeResponse
import com.garmetor.common.websocket.data.entity.UnknownResponse
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.feature.signals.domain.entity.Signal
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.jaldalia.feature.trade.data.HistoryApi
import com.garmetor.jaldalia.feature.trade.data.SignalsApi
import com.garmetor.jaldalia.feature.trade.data.TradeApi
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.CloseTradeParams
import java.lang.reflect.Proxy
import com.garmetor.core.domain.entity.UserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** An interface whose flows stay empty; the signals path calls nothing else of it. */
private inline fun <reified T> idle(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
    if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else null
} as T

/** The program's socket client against the stand-in node: a signed-in user's trading init, quotes and signals, a forged secret refused. */
@RunWith(RobolectricTestRunner::class)
class TradingSocketTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val dispatcher = WebSocketDispatcher(Json { ignoreUnknownKeys = true }).apply { init(scope) }
    private val nodeUrl = StandInBackend.start().removeSuffix("/")
    private val user = StandInBackend.store.addUser("socket${System.nanoTime()}", "s${System.nanoTime()}@example.com", "pw")

    @After
    fun tearDown() {
        dispatcher.disconnect(dropCache = true)
        scope.cancel()
    }

    @Test
    fun `a signed-in user gets the trading init of the primary account, the quotes the store sets and the trade it opens`() = runBlocking<Unit> {
        StandInBackend.store.newToken(user)
        dispatcher.connect(nodeUrl, SocketConnectCredentials(UserId(user.id), "secret-${user.id}"))
        withTimeout(20_000) {
            assertEquals(user.id, dispatcher.ready.first().id)
            dispatcher.sendEvent("trading_init")
            val init = dispatcher.tradingInit.first()
            assertEquals(AccountsStore.of(user.id).first { it.isPrimary }.login, init.account.login)
            val euro = MarketStore.find("EURUSD")!!
            assertEquals(0, euro.bid.compareTo(init.quotes.flattenQuotes().getValue("EURUSD").bid))
            assertEquals("EUR", init.selectInstrument("EURUSD")?.currencyBase)

            val moved = euro.bid + BigDecimal("0.00100")
            MarketStore.setBid("EURUSD", moved)
            dispatcher.quotes.first { it["EURUSD"]?.bid?.compareTo(moved) == 0 }

            // A market buy opens at the ask and shows among the account's trades.
            val account = init.account
            dispatcher.sendEvent("position_open", JSONObject(mapOf("server" to "${account.server}",
                "login" to "${account.login}", "symbol" to "EURUSD", "volume" to "0.10", "cmd" to 0)))
            val trade = dispatcher.tradingInit.first { it.account.trades.any { trade -> trade.openPrice.compareTo(euro.ask) == 0 } }
                .account.trades.single()
            dispatcher.sendEvent("position_close", JSONObject(mapOf("server" to "${account.server}",
                "login" to "${account.login}", "order" to "${trade.order}")))
            dispatcher.tradingInit.first { it.account.trades.isEmpty() }

            // Statistics, signals and an instrument's details come from the same market; the
            // statistics' price is the one at the period's start, the market's first, before the move.
            dispatcher.sendEvent("trading_statistics", JSONObject(mapOf("period" to "1w")))
            assertEquals(0, BigDecimal("1.08450").compareTo(dispatcher.tradingStatistics.first { it.period == "1w" }.value.getValue("EURUSD").price))
            dispatcher.sendEvent("trading_signals", JSONObject(mapOf("period" to "5")))
            // The program's repository reads each signal's summary and indicators as numbers.
            val signal = TradeDataRepository(dispatcher, dispatcher, idle<SignalsApi>(), idle<UserPreferences>(), idle<HistoryApi>(), Json,
                idle<TradeApi>(), InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), idle<BaseUrlRepository>())),
                idle<TradeDatabase>(), idle<CommonRepository>(),
            ).signals.first { it.isNotEmpty() }.values.flatten().single { it.symbol == Symbol("EURUSD") }
            assertEquals(Signal.Recommendation.Buy to mapOf("trend" to 1), signal.recommendation to signal.indicators)
            dispatcher.sendEvent("trading_instrument", JSONObject(mapOf("server" to account.server, "group" to account.group, "symbol" to "USDJPY")))
            assertEquals(3, dispatcher.tradingInstrument(Symbol("USDJPY")).first().digits)
        }
    }

    @Test
    fun `a close that the node answers at once is taken`() = runBlocking<Unit> {
        // The node's reply comes while the close is being sent.
        val incoming = MutableSharedFlow<WebSocketEvent>(extraBufferCapacity = 1)
        val source = object : WebSocketEventSource() {
            override val messages: Flow<WebSocketResponse> = emptyFlow()
            override val events: Flow<WebSocketEvent> = incoming
        }
        val api = Proxy.newProxyInstance(WebSocketApi::class.java.classLoader, arrayOf(WebSocketApi::class.java)) { _, _, _ ->
            incoming.tryEmit(WebSocketEvent.Message(CloseTradeResponse(TradeResponse("confirmed", null))))
            null
        } as WebSocketApi
        val repository = TradeDataRepository(api, source, idle<SignalsApi>(), idle<UserPreferences>(), idle<HistoryApi>(), Json,
            idle<TradeApi>(), InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), idle<BaseUrlRepository>())),
            idle<TradeDatabase>(), idle<CommonRepository>(),
        )
        withTimeout(5_000) { repository.closeTrade(CloseTradeParams(AccountId("7", "1001"), "42", ActiveTrade.Instrument.Mode.Trade)) }
    }

    @Test
    fun `a secret that is not the user's is refused with auth_failed`() = runBlocking<Unit> {
        StandInBackend.store.newToken(user)
        // Collected inline, so the event is taken before the dispatcher drops the refused socket.
        val refused = scope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            dispatcher.events.first { it is WebSocketEvent.Error.AuthFailed }
        }
        dispatcher.connect(nodeUrl, SocketConnectCredentials(UserId(user.id), "secret-${user.id + 1}"))
        withTimeout(20_000) { refused.await() }
    }

    @Test
    fun `a known event whose payload is empty or of another shape is read as an unknown response`() {
        assertEquals(
            UnknownResponse("trading_update_balance", null),
            dispatcher.extractWebSocketResponse(arrayOf("trading_update_balance", "")),
        )
        assertEquals(
            UnknownResponse("trading_update_balance", "[1, 2]"),
            dispatcher.extractWebSocketResponse(arrayOf("trading_update_balance", "[1, 2]")),
        )
    }
}
