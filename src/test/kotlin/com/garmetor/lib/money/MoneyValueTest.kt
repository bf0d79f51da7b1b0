package com.garmetor.lib.money

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MoneyValueTest {

    @Test
    fun valuesAreEqualByAmountWhateverTheirScale() {
        assertEquals(MoneyValueFactory.fromUnits(0, 0), MoneyValueFactory.fromString("0.00"))
        assertEquals(MoneyValueFactory.fromUnits(1230, 2), MoneyValueFactory.fromString("12.3"))
        assertTrue(MoneyValueFactory.fromString("-0.01") < MoneyValueFactory.fromUnits(0, 0))
    }

    @Test
    fun arithmeticKeepsTheDigits() {
        val value = MoneyValueFactory.fromString("10.05")
        assertEquals("10.0", value.truncate(1).toString())
        assertEquals("10.05", value.truncate(4).toString())
        assertEquals("3.35", value.div(3, 2).toString())
        assertEquals("10.05", (value + MoneyValueFactory.fromString("0.009")).truncate(2).toString())
        assertEquals("1000", MoneyValueFactory.fromString("1E+3").toString())
    }

    @Test
    fun precisionAndRangeAreChecked() {
        assertThrows(IllegalArgumentException::class.java) { MoneyValueFactory.fromUnits(1, 16) }
        assertThrows(ArithmeticException::class.java) { MoneyValueFactory.fromUnits(Long.MAX_VALUE, 0) * 2 }
    }
}
