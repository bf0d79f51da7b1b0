package com.garmetor.common.websocket

import com.garmetor.common.websocket.data.entity.AccountNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentNetworkModel
import com.garmetor.common.websocket.data.entity.InstrumentsNetworkModel
import com.garmetor.common.websocket.data.entity.QuotesNetworkModel
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class TradingInitRulesTest {
    private fun instrument(symbol: String, original: String, tradeMode: Int) = InstrumentNetworkModel(
        symbol = symbol, symbolOriginal = original, category = 1, tradeMode = tradeMode, point = BigDecimal("0.00001"),
        digits = 5, multiply = BigDecimal(100000), currencyBase = "EUR", currencyProfit = "USD", currencyMargin = "USD",
        profitMode = 0, marginMode = 0, contractSize = BigDecimal(100000), tickSize = BigDecimal("0.00001"),
        tickValue = BigDecimal.ONE, marginRate = BigDecimal.ONE, marginInitial = BigDecimal.ZERO, marginHedge = BigDecimal.ZERO,
        session = emptyMap(), lotMin = BigDecimal("0.01"), lotMax = BigDecimal(100), lotStep = BigDecimal("0.01"),
        stopsLevels = BigDecimal.ZERO, units = "lots", description = "Euro vs US dollar",
    )

    /** The account's instruments, of one server and group, as trading_init lists them. */
    private fun unique(vararg instruments: InstrumentNetworkModel) = TradingInitNetworkModel(
        AccountNetworkModel(2, 7000001, 0, "real", BigDecimal.ONE, "USD", BigDecimal(500), BigDecimal.ZERO, BigDecimal.ZERO,
            BigDecimal.ZERO, BigDecimal.ZERO, false, emptyList()),
        emptyList(), QuotesNetworkModel(LinkedHashMap()),
        InstrumentsNetworkModel(mapOf("2" to mapOf("real" to instruments.toList()))), emptyList(),
    ).uniqueInstruments.keys

    @Test
    fun `of the instruments sharing an original symbol, a tradable one stays, then the one named as the original`() {
        assertEquals(setOf("EURUSD.x"), unique(instrument("EURUSD", "EURUSD", 0), instrument("EURUSD.x", "EURUSD", 4)))
        assertEquals(setOf("EURUSD.pro"), unique(instrument("EURUSD", "EURUSD.pro", 4), instrument("EURUSD.pro", "EURUSD.pro", 4)))
    }
}
