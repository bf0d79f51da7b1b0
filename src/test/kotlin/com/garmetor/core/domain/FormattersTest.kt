package com.garmetor.core.domain

import com.garmetor.core.domain.formatter.format
import com.garmetor.core.domain.formatter.formatLargeValue
import com.garmetor.core.domain.formatter.formatLargeValueWithSign
import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.domain.formatter.formatTimer
import com.garmetor.core.domain.formatter.formatUsername
import com.garmetor.core.domain.formatter.formatWithSign
import java.math.BigDecimal
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class FormattersTest {
    @Test
    fun `timers count whole hours, percents take the value as percent, and large values shorten`() {
        assertEquals("25:01:01", formatTimer(90061))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.US)
        try {
            assertEquals("12.5%", BigDecimal("12.5").formatPercent())
            assertEquals("+3.00%", 3.formatPercent(alwaysShowFractionalPart = true, applyPlusSignIfPositive = true))
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals("1.5M", BigDecimal(1_500_000).formatLargeValue())
        assertEquals("1.23K", BigDecimal("1234.56").formatLargeValue(maximumFractionDigits = 1))
        assertEquals("100", BigDecimal("100.00").format())
        assertEquals("12.35", BigDecimal("12.345").format(maximumFractionDigits = 2))
        assertEquals("@trader", "trader".formatUsername())
        assertEquals("@trader", "@trader".formatUsername())
    }

    @Test
    fun `signed values show a sign only away from zero, and percentages keep the asked scale`() {
        assertEquals("+ 10", BigDecimal(10).formatWithSign())
        assertEquals("- 5.20", BigDecimal("-5.20").formatWithSign())
        assertEquals("0", BigDecimal.ZERO.formatWithSign())
        assertEquals("- 1.5M", BigDecimal(-1_500_000).formatLargeValueWithSign())
        assertEquals("0", BigDecimal.ZERO.formatLargeValueWithSign())
        assertEquals(BigDecimal("33.3333"), BigDecimal.ONE.toPercentageOf(BigDecimal(3), scale = 4))
        assertEquals(BigDecimal("12.50"), BigDecimal(25).toPercentageOf(BigDecimal(200)))
    }

    @Test
    fun `the scale-insensitive equality takes 1_0 and 1_00 as equal and tells 1_0 from 1_01`() {
        assertEquals(true, BigDecimal("1.0").equalsIgnoringScale(BigDecimal("1.00")))
        assertEquals(false, BigDecimal("1.0").equalsIgnoringScale(BigDecimal("1.01")))
    }
}
