package com.garmetor.jaldalia.feature.trade

import org.robolectric.RuntimeEnvironment
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.CommonRepository
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.data.entity.WebSocketEvent
import com.garmetor.common.websocket.data.entity.WebSocketResponse
import com.garmetor.common.websocket.domain.WebSocketApi
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.data.HistoryApi
import com.garmetor.jaldalia.feature.trade.data.SignalsApi
import com.garmetor.jaldalia.feature.trade.data.TradeApi
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentsNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.QuoteUpdateNetworkModel
import com.garmetor.common.websocket.data.entity.QuotesNetworkModel
import com.garmetor.common.websocket.data.entity.TradeNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import com.garmetor.jaldalia.feature.trade.data.TrailingStop
import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestCoroutineScheduler
import org.json.JSONObject
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An interface whose flows stay empty; nothing else is called by the trailing-stop path. */
private inline fun <reified T> idle(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else null
    } as T

@RunWith(RobolectricTestRunner::class)
class TradeRepositoryTrailingStopTest {

    @Test
    fun `a stored trailing stop is replaced only when its points change, and cleared with its order`() = runBlocking {
        val database = TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, RuntimeEnvironment.getApplication(), null))
        val repository = TradeDataRepository(
            idle<WebSocketApi>(),
            object : WebSocketEventSource() {
                override val messages: Flow<WebSocketResponse> = emptyFlow()
                override val events: Flow<WebSocketEvent> = emptyFlow()
            },
            idle<SignalsApi>(),
            idle<UserPreferences>(),
            idle<HistoryApi>(),
            Json,
            idle<TradeApi>(),
            InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), idle<BaseUrlRepository>())),
            database,
            idle<CommonRepository>(),
        )
        val account = AccountId(server = "7", login = "1001")
        fun stored() = database.trailingStopQueries.selectByOrder(42).executeAsOneOrNull()?.let { it.points to it.extreme }

        repository.updateTrailingStop(UpdateTrailingStopParams(account, TradeOrder(42), 15, BigDecimal("1.10500")))
        assertEquals(15L to "1.10500", stored())

        repository.updateTrailingStop(UpdateTrailingStopParams(account, TradeOrder(42), 15, BigDecimal("1.20000")))
        assertEquals(15L to "1.10500", stored())

        repository.updateTrailingStop(UpdateTrailingStopParams(account, TradeOrder(42), 30, BigDecimal("1.20000")))
        assertEquals(30L to "1.20000", stored())

        repository.clearTrailingStop(TradeOrder(42))
        assertNull(stored())
    }

    @Test
    fun `a trailing stop stored by the first database version is read as not activated after the upgrade`() {
        val context = RuntimeEnvironment.getApplication()
        context.openOrCreateDatabase("trade-v1.db", Context.MODE_PRIVATE, null).use { old ->
            old.execSQL("CREATE TABLE TrailingStop (tradeOrder INTEGER NOT NULL PRIMARY KEY, accountServer TEXT NOT NULL, login TEXT NOT NULL, points INTEGER NOT NULL, extreme TEXT NOT NULL)")
            old.execSQL("INSERT INTO TrailingStop VALUES (42, '7', '1001', 15, '1.10500')")
            old.version = 1
        }
        val database = TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, context, "trade-v1.db"))
        val stored = database.trailingStopQueries.selectByOrder(42).executeAsOne()
        assertEquals(15L to false, stored.points to stored.activated)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun `an active trailing stop keeps its stop loss when the price falls back below the extreme`() {
        // The handler's ten-second period runs on virtual time.
        val scheduler = TestCoroutineScheduler()
        val scope = CoroutineScope(StandardTestDispatcher(scheduler))
        val database = TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, RuntimeEnvironment.getApplication(), null))
        database.trailingStopQueries.insertOrReplace(TrailingStop(42, "2", "7000001", 10, "1.10000", true))
        val instrument = InstrumentNetworkModel(
            symbol = "EURUSD", symbolOriginal = "EURUSD", category = 1, tradeMode = 4, point = BigDecimal("0.00001"),
            digits = 5, multiply = BigDecimal.ONE, currencyBase = "EUR", currencyProfit = "USD", currencyMargin = "EUR",
            profitMode = 0, marginMode = 0, contractSize = BigDecimal(100000), tickSize = BigDecimal("0.00001"),
            tickValue = BigDecimal.ONE, marginRate = BigDecimal.ONE, marginInitial = BigDecimal.ZERO, marginHedge = BigDecimal.ZERO,
            session = emptyMap(), lotMin = BigDecimal("0.01"), lotMax = BigDecimal(100), lotStep = BigDecimal("0.01"),
            stopsLevels = BigDecimal.ZERO, units = "lots", description = "Euro vs US dollar",
        )
        // A purchase whose stop loss is not set yet.
        val trade = TradeNetworkModel(
            2, 7000001, 42, "EURUSD", 0, BigDecimal("0.1"), 0, BigDecimal("1.08000"), BigDecimal("1.09000"),
            BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ONE,
        )
        val tradingInit = TradingInitNetworkModel(
            AccountNetworkModel(2, 7000001, 0, "real", BigDecimal.ONE, "USD", BigDecimal(500), BigDecimal.ZERO, BigDecimal.ZERO,
                BigDecimal.ZERO, BigDecimal.ZERO, false, listOf(trade)),
            emptyList(), QuotesNetworkModel(LinkedHashMap()),
            InstrumentsNetworkModel(mapOf("2" to mapOf("real" to listOf(instrument)))), emptyList(),
        )
        val source = object : WebSocketEventSource() {
            override val messages: Flow<WebSocketResponse> = flowOf(tradingInit)
            override val events: Flow<WebSocketEvent> = emptyFlow()
        }
        source.init(scope)
        val sent = CompletableDeferred<JSONObject>()
        val api = Proxy.newProxyInstance(WebSocketApi::class.java.classLoader, arrayOf(WebSocketApi::class.java)) { _, method, args ->
            if (method.name == "sendEvent" && args?.size == 2) sent.complete(args[1] as JSONObject)
            null
        } as WebSocketApi
        TrailingStopHandlerImpl(Json, source, api, database, scope).start()
        scheduler.runCurrent()

        // The bid falls from the stored extreme 1.10000 to 1.09000.
        scope.launch { source.quoteUpdateEvent.emit(QuoteUpdateNetworkModel("2", linkedMapOf("EURUSD" to QuoteNetworkModel(BigDecimal("1.09000"), BigDecimal("1.09010"))))) }
        scheduler.advanceTimeBy(10_000)
        scheduler.runCurrent()
        scope.cancel()

        assertEquals("1.09990", sent.getCompleted().getString("sl"))
        assertEquals("1.10000", database.trailingStopQueries.selectByOrder(42).executeAsOne().extreme)
    }
}
