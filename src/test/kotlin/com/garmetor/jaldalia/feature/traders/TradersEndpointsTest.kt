package com.garmetor.jaldalia.feature.traders

import backend.AccountsStore
import backend.StandInBackend
import backend.TradersStore
import com.garmetor.jaldalia.feature.trade.data.entity.InstrumentAnalyticsResponse
import com.garmetor.jaldalia.feature.traders.data.entity.CopiersResponse
import com.garmetor.jaldalia.feature.traders.data.entity.UserAboutResponse
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import com.garmetor.common.data.entity.UserAboutResponse as CommonAboutResponse

class TradersEndpointsTest {
    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    private val base = StandInBackend.start()
    private val user = StandInBackend.store.addUser("aquila", "aquila@example.com", "Pass12345")
    private val token = StandInBackend.store.newToken(user)

    @Test
    fun `a trader's own profile shows the settings they sent and those who copy them, also in their copiers at a glance`() {
        AccountsStore.traderAccount(user.id, AccountsStore.of(user.id).first())
        TradersStore.copiesOf(user.id + 1_000_000) += TradersStore.Copy(user.id, BigDecimal("50"), 0, null, null, false, "8000001")
        client.newCall(
            Request.Builder().url("${base}v3/user/trader-edit").header("token", token).post(FormBody.Builder().add("about", "Swing trades").build()).build(),
        ).execute().close()

        val body = client.newCall(Request.Builder().url("${base}v3/user/about").header("token", token).build()).execute().use { it.body!!.string() }
        val about = json.decodeFromString(UserAboutResponse.serializer(), body).result
        assertEquals("Swing trades", about.data.about)
        assertEquals(false, about.data.canBeTrader)
        assertEquals(1L, about.data.investorsCount)
        assertEquals(1, about.bars.last().investors)
        assertEquals(1, json.decodeFromString(CommonAboutResponse.serializer(), body).about.data.investorsCount)
        val copiers = client.newCall(Request.Builder().url("${base}v3/user/copiers").header("token", token).build()).execute().use { it.body!!.string() }
        assertEquals("8000001", json.decodeFromString(CopiersResponse.serializer(), copiers).copiersCurrent.currents.single().account)
    }

    @Test
    fun `an instrument's sentiment is the share of buyers among the limits set on its chart`() {
        listOf("buy", "buy", "sell", "buy").forEach { side ->
            client.newCall(Request.Builder().url("${base}v3/chart/create-event-chart-stop-loss?symbol=TSLA&type=price&value=200&direction=$side").header("token", token).build()).execute().close()
        }
        val body = client.newCall(Request.Builder().url("${base}v3/trading/analytics?symbol=TSLA").header("token", token).build()).execute().use { it.body!!.string() }
        val sentiment = json.decodeFromString(InstrumentAnalyticsResponse.serializer(), body).result.marketSentiment!!
        assertEquals(0, BigDecimal("75").compareTo(sentiment.purchase))
        assertEquals(0, BigDecimal("25").compareTo(sentiment.sale))
    }
}
