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
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
}
