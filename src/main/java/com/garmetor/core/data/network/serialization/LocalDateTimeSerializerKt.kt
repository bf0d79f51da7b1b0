/*
 * Builds yyyy-MM-dd HH:mm:ss formatters anew on each access, using the default locale's digits,
 * and adds a helper that turns other scripts' digits back into ASCII.
 */
package com.garmetor.core.data.network.serialization

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

private val NETWORK_DATE_TIME_ENGLISH_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatter
        .ofPattern("yyyy-MM-dd HH:mm:ss")
        .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))

val NETWORK_DATE_TIME_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatter
        .ofPattern("yyyy-MM-dd HH:mm:ss")
        .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))

// Replaces digits of any script with their ASCII counterparts
fun String.standardizeDigits(): String =
    map { char -> if (char.isDigit()) Char(Character.getNumericValue(char) + '0'.code) else char }
        .joinToString(separator = "")
