/*
 * Builds dd-MM-yyyy formatters anew on each access, so the public one follows the current default
 * locale's digits.
 */
package com.garmetor.core.data.network.serialization

import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Locale

private val NETWORK_DATE_ENGLISH_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatter
        .ofPattern("dd-MM-yyyy")
        .withDecimalStyle(DecimalStyle.of(Locale.ENGLISH))

internal val NETWORK_DATE_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatter
        .ofPattern("dd-MM-yyyy")
        .withDecimalStyle(DecimalStyle.of(Locale.getDefault()))
