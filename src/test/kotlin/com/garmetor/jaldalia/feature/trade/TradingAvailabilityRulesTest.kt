package com.garmetor.jaldalia.feature.trade

import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.core.domain.date.serverTime
import com.garmetor.jaldalia.feature.trade.data.TradingAvailabilityResolver
import com.garmetor.jaldalia.feature.trade.data.mappers.tradingAvailability
import com.garmetor.jaldalia.feature.trade.domain.entity.TradingAvailability
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TradingAvailabilityRulesTest {
    private val offset = ZoneOffset.ofHours(2)

    private fun instrument(tradeMode: Int, session: Map<String, List<List<Int>>>) = InstrumentNetworkModel(
        symbol = "EURUSD", symbolOriginal = "EURUSD", category = 1, tradeMode = tradeMode, point = BigDecimal("0.00001"),
        digits = 5, multiply = BigDecimal.ONE, currencyBase = "EUR", currencyProfit = "USD", currencyMargin = "EUR",
        profitMode = 0, marginMode = 0, contractSize = BigDecimal(100000), tickSize = BigDecimal("0.00001"),
        tickValue = BigDecimal.ONE, marginRate = BigDecimal.ONE, marginInitial = BigDecimal.ZERO, marginHedge = BigDecimal.ZERO,
        session = session, lotMin = BigDecimal("0.01"), lotMax = BigDecimal(100), lotStep = BigDecimal("0.01"),
        stopsLevels = BigDecimal.ZERO, units = "lots", description = "Euro vs US dollar",
    )

    private fun day(date: LocalDateTime) = ((date.dayOfWeek.value) % 7).toString()

    private fun resolve(readOnly: Boolean, tradeMode: Int, session: Map<String, List<List<Int>>>) =
        runBlocking { TradingAvailabilityResolver(readOnly)(instrument(tradeMode, session) to offset) }

    @Test
    fun `inside today's session the trade mode decides which sides may trade`() {
        val allDay = mapOf(day(offset.serverTime()) to listOf(listOf(0, 24 * 60)))
        assertEquals(TradingAvailability.Unavailable(), resolve(false, 0, allDay))
        assertEquals(TradingAvailability.Available.BuyOnly(true), resolve(true, 1, allDay))
        assertEquals(TradingAvailability.Available.SellOnly(false), resolve(false, 2, allDay))
        assertEquals(TradingAvailability.Available.CloseOnly(false), resolve(false, 3, allDay))
        assertEquals(TradingAvailability.Available.Full(false), resolve(false, 4, allDay))
        val today = mapOf(offset.serverTime().dayOfWeek to listOf(LocalTime.MIN..LocalTime.MAX))
        assertEquals(TradingAvailability.Available.BuyOnly(false), tradingAvailability(offset, today, 1, false))
        assertEquals(TradingAvailability.Available.SellOnly(false), tradingAvailability(offset, today, 2, false))
    }

    @Test
    fun `a closed market tells when its next session opens, or stays inactive without any`() {
        val tomorrow = offset.serverTime().plusDays(1)
        val session = mapOf(day(tomorrow) to listOf(listOf(9 * 60, 17 * 60), listOf(8 * 60, 8 * 60 + 30)))
        assertEquals(
            TradingAvailability.Unavailable(
                TradingAvailability.Unavailable.Reason.MarketClosed(LocalDateTime.of(tomorrow.toLocalDate(), LocalTime.of(8, 0))),
            ),
            resolve(false, 4, session),
        )
        assertEquals(TradingAvailability.Unavailable(), resolve(false, 4, emptyMap()))
    }

    @Test
    fun `an instrument closed today tells the opening of a later day's session`() {
        val later = offset.serverTime().plusDays(2)
        val schedule = mapOf(later.dayOfWeek to listOf(LocalTime.of(9, 0)..LocalTime.of(17, 0)))
        assertEquals(
            TradingAvailability.Unavailable(
                TradingAvailability.Unavailable.Reason.MarketClosed(LocalDateTime.of(later.toLocalDate(), LocalTime.of(9, 0))),
            ),
            tradingAvailability(offset, schedule, 4, false),
        )
    }
}
