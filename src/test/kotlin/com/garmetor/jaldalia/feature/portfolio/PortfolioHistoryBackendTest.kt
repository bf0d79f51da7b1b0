package com.garmetor.jaldalia.feature.portfolio

import backend.StandInBackend
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.domain.entity.SocketConnectCredentials
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.account.fake
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioApi
import com.garmetor.jaldalia.feature.portfolio.data.PortfolioDataRepository
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** A trade opened and closed over the program's socket client shows in the portfolio's history and its filtered count. */
@RunWith(RobolectricTestRunner::class)
class PortfolioHistoryBackendTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val json = Json { ignoreUnknownKeys = true }
    private val dispatcher = WebSocketDispatcher(json).apply { init(scope) }
    private val user = StandInBackend.store.addUser("closed${System.nanoTime()}", "c${System.nanoTime()}@example.com", "pw")
    private val token = StandInBackend.store.newToken(user)
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(request.newBuilder().header("token", token).build())
        }.build())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(PortfolioApi::class.java)

    @After
    fun tearDown() {
        dispatcher.disconnect(dropCache = true)
        scope.cancel()
    }

    @Test
    fun a_closed_trade_is_in_the_history_and_counted_by_a_filter_that_keeps_it() = runBlocking<Unit> {
        dispatcher.connect(StandInBackend.start().removeSuffix("/"), SocketConnectCredentials(UserId(user.id), "secret-${user.id}"))
        withTimeout(20_000) {
            dispatcher.ready.first()
            dispatcher.sendEvent("trading_init")
            val account = dispatcher.tradingInit.first().account
            val ids = mapOf("server" to "${account.server}", "login" to "${account.login}")
            dispatcher.sendEvent("position_open", JSONObject(ids + mapOf("symbol" to "EURUSD", "volume" to "0.10", "cmd" to 1)))
            val order = dispatcher.tradingInit.first { it.account.trades.isNotEmpty() }.account.trades.single().order
            dispatcher.sendEvent("position_close", JSONObject(ids + ("order" to "$order")))
            dispatcher.tradingInit.first { it.account.trades.isEmpty() }

            val repository = PortfolioDataRepository(api, dispatcher, json, dispatcher,
                InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1.0", "files"), fake())))
            repository.fetchHistory(1, CacheStrategy.SkipCache, AccountId("${account.server}", "${account.login}"), null, null)
            val history = repository.history.first()!!
            val trade = history.trades.values.single().trades.single() as ClosedTrade.Instrument
            assertEquals(listOf(order, "EURUSD", "Sell", 1), listOf(trade.order.value, trade.symbol, trade.tradeType, history.tradeCount))
            assertEquals(history.profit, trade.profit)

            val today = LocalDate.now(ZoneOffset.ofHours(2))
            val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            assertEquals(1, api.getUserHistoryCount("${account.login}", "${account.server}", mapOf("date_from" to today.format(day), "symbol" to "EURUSD")).count)
            assertEquals(0, api.getUserHistoryCount("${account.login}", "${account.server}", mapOf("date_to" to today.minusDays(1).format(day))).count)
        }
    }

    @Test
    fun one_symbols_history_then_another_symbols_shows_the_other_symbols_trades() = runBlocking<Unit> {
        dispatcher.connect(StandInBackend.start().removeSuffix("/"), SocketConnectCredentials(UserId(user.id), "secret-${user.id}"))
        withTimeout(20_000) {
            dispatcher.ready.first()
            dispatcher.sendEvent("trading_init")
            val account = dispatcher.tradingInit.first().account
            val ids = mapOf("server" to "${account.server}", "login" to "${account.login}")
            for (symbol in listOf("EURUSD", "GBPUSD")) {
                dispatcher.sendEvent("position_open", JSONObject(ids + mapOf("symbol" to symbol, "volume" to "0.10", "cmd" to 0)))
                val order = dispatcher.tradingInit.first { it.account.trades.isNotEmpty() }.account.trades.single().order
                dispatcher.sendEvent("position_close", JSONObject(ids + ("order" to "$order")))
                dispatcher.tradingInit.first { it.account.trades.isEmpty() }
            }

            val repository = PortfolioDataRepository(api, dispatcher, json, dispatcher,
                InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1.0", "files"), fake())))
            val id = AccountId("${account.server}", "${account.login}")
            suspend fun symbols() = repository.history.first()!!.trades.values.flatMap { it.trades }.map { (it as ClosedTrade.Instrument).symbol }
            repository.fetchHistory(1, CacheStrategy.TryUseCache, id, null, "EURUSD")
            assertEquals(listOf("EURUSD"), symbols())
            repository.fetchHistory(1, CacheStrategy.TryUseCache, id, null, "GBPUSD")
            assertEquals(listOf("GBPUSD"), symbols())
        }
    }
}
