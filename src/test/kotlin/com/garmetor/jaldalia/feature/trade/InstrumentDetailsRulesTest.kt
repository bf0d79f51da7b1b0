package com.garmetor.jaldalia.feature.trade

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentDetails
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import com.garmetor.common.websocket.data.entity.TradingStatisticsNetworkModel
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.configuration.BaseUrlRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.configuration.Environment
import com.garmetor.jaldalia.feature.trade.data.mappers.toDomainModel
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class InstrumentDetailsRulesTest {
    private val icons = InstrumentIconCreator(BaseUrlProvider(BuildConfiguration.Production("release", "1", "files"), object : BaseUrlRepository {
        override suspend fun read(): String? = null
        override val current = emptyFlow<Environment?>()
        override suspend fun set(url: Environment) = Unit
    }))

    /** EURUSD's details as trading_instrument sends them, with each day's sessions as the text of its minute lists. */
    private fun details(session: Map<String, String>) = InstrumentDetails(
        symbol = "EURUSD", symbolOriginal = "EURUSD", category = 1, description = "Euro vs US Dollar", digits = 5,
        point = BigDecimal("0.00001"), multiply = BigDecimal(100000), tradeMode = 4, profitMode = 0, marginMode = 0,
        currencyBase = "EUR", currencyProfit = "USD", currencyMargin = "USD", contractSize = BigDecimal(100000),
        stopsLevel = BigDecimal.ZERO, tickValue = BigDecimal.ONE, tickSize = BigDecimal("0.00001"), lotMin = BigDecimal("0.01"),
        lotMax = BigDecimal(100), lotStep = BigDecimal("0.01"), spreadDiff = null, marginRate = BigDecimal.ONE,
        marginInitial = BigDecimal.ZERO, marginHedged = BigDecimal.ZERO, swapMode = 0, swapLong = BigDecimal.ZERO,
        swapShort = BigDecimal.ZERO, swap3day = 3, commission = 0, session = session, units = "lots",
    ).toDomainModel(
        AccountNetworkModel(2, 7000001, 0, "real", BigDecimal(100), "USD", BigDecimal(500), BigDecimal.ZERO, BigDecimal.ZERO,
            BigDecimal.ZERO, BigDecimal.ZERO, false, emptyList()),
        false, TradingStatisticsNetworkModel("1d", LinkedHashMap()),
        mapOf("EURUSD" to QuoteNetworkModel(BigDecimal("1.08450"), BigDecimal("1.08460"))), icons,
    )!!

    @Test
    fun `each day's sessions are read from the text of their minute lists, Sunday first, and a day left out is closed`() {
        val sessions = details(mapOf("0" to "[[0,1440]]", "1" to "[[60,720],[780,1320]]")).marketSessions
        assertEquals(listOf(LocalTime.MIN..LocalTime.of(23, 59, 59)), sessions[DayOfWeek.SUNDAY])
        assertEquals(listOf(LocalTime.of(1, 0)..LocalTime.NOON, LocalTime.of(13, 0)..LocalTime.of(22, 0)), sessions[DayOfWeek.MONDAY])
        assertEquals(emptyList<ClosedRange<LocalTime>>(), sessions[DayOfWeek.TUESDAY])
    }
}
