package com.garmetor.common.domain.entity.money

/**
 * Парсит строку вида "12345.67 USD" или "1 234,50 USD" в объект Money.
 *
 * Правила:
 * - Одна валюта в конце (формат: число + пробел + код валюты)
 * - Разделитель целой/дробной — точка или запятая
 * - Разделитель тысяч — пробел (игнорируется)
 */
fun Money.Companion.parse(input: String): Money {

    // The amount must start with a digit, so signs are rejected; IGNORE_CASE lets "usd" reach
    // fromCode as typed.
    val match = Regex("^\\s*(\\d[\\d\\s,.]*?)\\s+([A-Z]{3})\\s*$", RegexOption.IGNORE_CASE).find(input) ?: throw IllegalArgumentException("Invalid money format: $input")

    val rawAmount = match.groupValues[1].trim()
    val currencyCode = match.groupValues[2]

    val currency = Currency.fromCode(currencyCode) ?: throw IllegalArgumentException("Unsupported currency code: $currencyCode. Input: $input")

    // "1 234,50" becomes "1234.50"; only plain spaces are removed.
    val normalizedAmount = rawAmount
        .replace(" ", "")
        .replace(",", ".")

    return Money(amount = normalizedAmount, currency = currency)
}
