/*
 * Turns text such as "1 234,50 USD" into Money, or returns null if the pattern, the currency code
 * or the amount is rejected.
 */
package com.garmetor.jaldalia.feature.more.data.parcer

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.domain.entity.money.Money

fun parseMoneyString(input: String): Money? {
    // Регулярное выражение для поиска суммы и валюты
    val pattern = Regex("""^\s*(\d[\d\s,.]*?)\s+([A-Z]{3})\s*$""", RegexOption.IGNORE_CASE)
    val match = pattern.find(input) ?: return null

    val amountStr = match.groupValues[1].trim()
    val currencyCode = match.groupValues[2]

    val currency = Currency.fromCode(currencyCode) ?: return null // Неизвестная валюта
    // Only spaces are removed, so "1,234.50" becomes "1.234.50"; whether that parses is left to
    // Money, and any exception there yields null.
    val cleanedAmount = amountStr
        .replace(" ", "")
        .replace(",", ".")

    return try {
        Money(cleanedAmount, currency)
    } catch (e: Exception) {
        null
    }
}
