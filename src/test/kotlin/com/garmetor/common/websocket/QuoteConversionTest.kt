package com.garmetor.common.websocket

import com.garmetor.common.websocket.data.calculation.convert
import com.garmetor.common.websocket.data.entity.QuoteNetworkModel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class QuoteConversionTest {
    private val quotes = mapOf(
        "EURUSD" to QuoteNetworkModel(BigDecimal("1.1"), BigDecimal("1.25")),
        "USDJPY" to QuoteNetworkModel(BigDecimal("150"), BigDecimal("160")),
    )

    private fun rate(from: String, to: String) = quotes.convert(from, to, BigDecimal.ONE)

    @Test
    fun `a direct pair converts at bid, an inverted one at one over ask, others cross through USD`() {
        assertEquals(0, BigDecimal("1.1").compareTo(rate("EUR", "USD")))
        assertEquals(0, BigDecimal("0.8").compareTo(rate("USD", "EUR")))
        assertEquals(0, BigDecimal("165").compareTo(rate("EUR", "JPY")))
        assertEquals(0, BigDecimal.ZERO.compareTo(rate("GBP", "CHF")))
        assertEquals(BigDecimal.ONE, rate("usd", "USD"))
    }
}
