package com.garmetor.common.domain.entity.money

import org.junit.Assert.assertEquals
import org.junit.Test

/** The amounts' own format: groups of three digits, split by non-breaking spaces. */
class MoneyFormatTest {

    @Test
    fun aNegativeAmountIsGroupedByItsDigitsAlone() {
        assertEquals("-123\u00A0456", Money("-123456", Currency.USD).format(includeCurrency = false))
        assertEquals("-123", Money("-123", Currency.USD).format(includeCurrency = false))
        assertEquals("123\u00A0456", Money("123456", Currency.USD).format(includeCurrency = false))
    }
}
