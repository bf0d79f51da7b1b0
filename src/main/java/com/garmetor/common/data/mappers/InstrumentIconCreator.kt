/*
 * Builds icon URLs for a trading instrument from its symbol. Six-character symbols in paired
 * categories, or with no category, get two currency icons. Every other symbol gets one symbol
 * icon. All URLs hang off the current base URL.
 */
package com.garmetor.common.data.mappers

import com.garmetor.common.domain.entity.InstrumentIcon
import com.garmetor.core.domain.configuration.BaseUrlProvider
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Inject

/**
 * Categories whose six-character symbols are read as two three-letter currency codes.
 */
private val pairedSymbolInstruments =
    setOf(
        InstrumentCategoryId.CFD,
        InstrumentCategoryId.CFD_COMMODITIES,
        InstrumentCategoryId.FOREX,
        InstrumentCategoryId.FOREX_CALL_PUT,
        InstrumentCategoryId.OTC_FOREX
    )

@SingleIn(AppScope::class)
class InstrumentIconCreator @Inject constructor(
    private val baseUrlProvider: BaseUrlProvider
) {

    private fun buildCurrencyIconUrl(symbol: String): String {
        return "${baseUrlProvider.get()}/images/currency-new/$symbol.svg"
    }

    private fun buildSymbolIconUrl(symbol: String): String {
        return "${baseUrlProvider.get()}/images/symbols-new/$symbol.svg"
    }

    // Drops everything from the first '.' or '_' to the end, e.g. "EURUSD.m" or "EURUSD_v2"
    // becomes "EURUSD".
    private val String.withoutVersionLookingSuffix
        get() = replace("[._].*$".toRegex(), "")

    fun create(
        symbol: String,
        symbolOriginal: String?,
        category: Int?
    ): InstrumentIcon {
        // try to use original symbol if present
        val symbolWithoutSuffix = (symbolOriginal ?: symbol).withoutVersionLookingSuffix

        // The length is checked after the suffix is stripped but before any filtering, so digits
        // count toward the six.
        val isPair =
            (category == null || category in pairedSymbolInstruments) &&
                symbolWithoutSuffix.length == 6
        return if (isPair) {
            // For "EURUSD" this gives "EUR" and "USD". Because digits are removed first, the two
            // halves can overlap or come out shorter than three letters.
            val firstCurrencySymbol = symbolWithoutSuffix
                .filter { it.isLetter() }
                .take(3)
            val secondCurrencySymbol = symbolWithoutSuffix
                .filter { it.isLetter() }
                .takeLast(3)

            InstrumentIcon.Pair(
                first = UrlPath(
                    buildCurrencyIconUrl(firstCurrencySymbol)
                ),
                second = UrlPath(
                    buildCurrencyIconUrl(secondCurrencySymbol)
                )
            )
        } else {
            // Keeps only letters and digits, e.g. "BTC-USD" (seven characters, so not a pair)
            // becomes "BTCUSD".
            InstrumentIcon.Single(
                url = UrlPath(
                    buildSymbolIconUrl(
                        symbolWithoutSuffix.filter { it.isLetterOrDigit() }
                    )
                )
            )
        }
    }
}
