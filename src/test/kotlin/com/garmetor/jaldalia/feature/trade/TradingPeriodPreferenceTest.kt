package com.garmetor.jaldalia.feature.trade

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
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
import com.garmetor.jaldalia.feature.chart.domain.entity.TradingPeriod
import com.garmetor.jaldalia.feature.dashboard.data.DashboardDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.data.TradeDatabase
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

private inline fun <reified T> idle(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else null
    } as T

/** The instruments' trading period is one user preference that the market and the dashboard share. */
@RunWith(RobolectricTestRunner::class)
class TradingPeriodPreferenceTest {

    @Test
    fun `the period the dashboard keeps is the market's sort period, and back`() = runBlocking {
        val stored = MutableStateFlow(emptyPreferences())
        val preferences = object : UserPreferences {
            override val data = stored
            override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
                stored.value = stored.value.toMutablePreferences().also { transform(it) }
            }
            override suspend fun <T> get(key: Preferences.Key<T>): T? = stored.value[key]
        }
        val socket = object : WebSocketEventSource() {
            override val messages: Flow<WebSocketResponse> = emptyFlow()
            override val events: Flow<WebSocketEvent> = emptyFlow()
        }
        val icons = InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), idle<BaseUrlRepository>()))
        val trade = TradeDataRepository(
            idle<WebSocketApi>(), socket, idle(), preferences, idle(), Json, idle(), icons,
            TradeDatabase(AndroidSqliteDriver(TradeDatabase.Schema, RuntimeEnvironment.getApplication(), null)), idle<CommonRepository>(),
        )
        val dashboard = DashboardDataRepository(idle(), idle(), idle<WebSocketApi>(), socket, preferences, icons, idle<CommonRepository>())

        dashboard.setSelectedInstrumentsTradingPeriod(TradingPeriod.D7)
        assertEquals(SortPeriod.Week, trade.sortPeriod.first())
        trade.changePeriod(SortPeriod.Month)
        assertEquals(TradingPeriod.M1, dashboard.selectedInstrumentsTradingPeriod.first())
    }
}
