package com.garmetor.common.data.mappers

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money
import java.math.BigDecimal
import java.text.DecimalFormatSymbols

/**
 * '.' is always accepted, plus the default locale's decimal separator, such as ',' in many
 * European locales.
 */
private fun Char.isSeparator(): Boolean {
    return (this == '.' || this == DecimalFormatSymbols.getInstance().decimalSeparator)
}

/**
 * Extracts a [Money] instance from the [value].
 *
 * @param [fallback] value to be returned in case if [value] can't be converted to [Money].
 */
fun extractMoneyFromString(
    value: String,
    currency: Currency = Currency.USD,
    fallback: Money = Money(BigDecimal.ZERO, currency)
): Money {
    // Signs and grouping marks are dropped, so "-5" becomes 5. "$1,234.50" parses as 1234.50 under
    // a '.' locale, but it falls back under a ',' locale.
    value
        .filter { it.isDigit() || it.isSeparator() }
        .replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
        .toBigDecimalOrNull()
        ?.let {
            return Money(amount = it, currency = currency)
        }

    return fallback
}

/**
 * Extracts a [Money] instance from the [value].
 *
 * @return [Money] instance or null in case if [value] can't be converted to [Money].
 */
fun tryExtractMoneyFromString(
    value: String,
    currency: Currency = Currency.USD
): Money? {
    value.filter { it.isDigit() || it.isSeparator() }
        .replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
        .toBigDecimalOrNull()
        ?.let {
            return Money(amount = it, currency = currency)
        }

    return null
}
