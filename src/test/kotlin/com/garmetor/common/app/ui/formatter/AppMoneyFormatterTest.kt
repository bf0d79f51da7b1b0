package com.garmetor.common.app.ui.formatter

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's money formatter, in the app's locale (the device's, en-US). */
@RunWith(RobolectricTestRunner::class)
class AppMoneyFormatterTest {

    private val formatter = AppMoneyFormatter(
        (RuntimeEnvironment.getApplication() as CabinetApplicationDelegate).appComponent.appLocaleModel()
    )

    @Test
    fun amountsTakeTheCurrencysSymbolOrCode() {
        assertEquals("$1,234.50", formatter.format(Money("1234.5", Currency.USD)))
        assertEquals("$1,234", formatter.format(Money("1234", Currency.USD), alwaysShowFractionalPart = false))
        assertEquals("3.10\u00A0EUR", formatter.format(Money("3.1", Currency.EUR), useCurrencyCode = true))
        // A cent account's amount is whole cents, marked with the code and the cent sign.
        assertEquals("1,250\u00A0USD￠", formatter.format(Money("1250", Currency.fromCode("USD", 100, isCent = true))))
    }

    @Test
    fun partsMarkTheWholeUnitsTheCentsAndTheSymbol() {
        val parts = formatter.formatToParts(Money("12.99", Currency.USD), includeCurrency = true)
        assertEquals("$12.99", parts.value)
        assertEquals(1..2, parts.integerIndices)
        assertEquals(3..5, parts.partialIndices)
        assertEquals(0..0, parts.currencyIndices)
    }
}
