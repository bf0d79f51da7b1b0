package com.garmetor.jaldalia.feature.market.data.mapper

import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.data.mappers.toDomainModel
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsCache
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsModel
import com.garmetor.jaldalia.feature.market.data.entity.AnalyticsResponse
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics

/**
 * Server-side instrument names, matched against the response pair after uppercasing it.
 */
private const val GOLD_RESPONSE = "GOLD"
private const val SILVER_RESPONSE = "SILVER"
private const val LITECOIN_RESPONSE = "LITECOIN"
private const val SOLANA_RESPONSE = "SOLANA"
private const val RIPPLE_RESPONSE = "RIPPLE"
private const val FB_RESPONSE = "#FB"
private const val BRENT_RESPONSE = "BRENT"
private const val BITCOIN_CASH_RESPONSE = "BITCOIN_CASH"
private const val ETHEREUM_RESPONSE = "ETHEREUM"
private const val EOS_RESPONSE = "EOS"
private const val BITCOIN_RESPONSE = "BITCOIN"

/**
 * Client symbols, each paired with the server name of the same instrument above; used as results
 * of the forward mapping and as keys of the reverse one.
 */
private const val BITCOIN_PAIR_CLIENT_FORMAT = "BTCUSD"
private const val BITCOIN_CASH_PAIR_CLIENT_FORMAT = "BCHUSD"
private const val EOS_PAIR_CLIENT_FORMAT = "EOSUSD"
private const val BRENT_PAIR_CLIENT_FORMAT = "UKBRENT"
private const val FB_PAIR_CLIENT_FORMAT = "#META"
private const val ETHEREUM_PAIR_CLIENT_FORMAT = "ETHUSD"
private const val LITECOIN_PAIR_CLIENT_FORMAT = "LTCUSD"
private const val SOLANA_PAIR_CLIENT_FORMAT = "SOLUSD"
private const val SILVER_PAIR_CLIENT_FORMAT = "XAGUSD"
private const val GOLD_PAIR_CLIENT_FORMAT = "XAUUSD"
private const val RIPPLE_PAIR_CLIENT_FORMAT = "XRPUSD"

/**
 * Keeps earlier pages first and appends the new feed after them, so pages accumulate in load
 * order; for example, 20 previous entries plus a feed of 10 with one undated item give 29.
 */
fun AnalyticsResponse.toAnalyticsCache(
    previousValue: List<Analytics>,
    category: Analytics.Category,
    instrumentIconCreator: InstrumentIconCreator
): AnalyticsCache = AnalyticsCache(
    value = previousValue + feed.mapNotNull { analytics ->
        analytics.toDomainModel(instrumentIconCreator = instrumentIconCreator)
    },
    paginationInfo = pagination.toDomainModel(),
    analyticsCategory = category
)

/**
 * Query values returned by toQuery for the single-value categories.
 */
const val CRYPTO_QUERY_PARAMETER_NAME = "crypto"
const val COMMODITIES_QUERY_PARAMETER = "commodities"
const val INSTRUMENT_QUERY_PARAMETER = "index"
const val CURRENCY_QUERY_PARAMETER = "currency"

/**
 * Returns the accumulated list as is, with no filtering or sorting.
 */
fun AnalyticsCache.toDomainModel() = value

/**
 * The four exchange values that together make up the Stocks category.
 */
const val NYSE_QUERY_PARAMETER = "cfd-nyse"
const val NASDAQ_QUERY_PARAMETER = "cfd-nasdaq"
const val EU_QUERY_PARAMETER = "cfd-eu"
const val HKEX_QUERY_PARAMETER = "cfd-hkex"

/**
 * Stocks expands to four exchange values while other real categories give one value each.
 */
fun Analytics.Category.toQuery() =
    when(this) {
        Analytics.Category.Currency -> listOf(CURRENCY_QUERY_PARAMETER)
        Analytics.Category.Crypto -> listOf(CRYPTO_QUERY_PARAMETER_NAME)
        Analytics.Category.Commodities -> listOf(COMMODITIES_QUERY_PARAMETER)
        Analytics.Category.Stocks -> listOf(
            NYSE_QUERY_PARAMETER,
            NASDAQ_QUERY_PARAMETER,
            EU_QUERY_PARAMETER,
            HKEX_QUERY_PARAMETER
        )
        Analytics.Category.Index -> listOf(INSTRUMENT_QUERY_PARAMETER)
        // These two categories have no server query, so the result is nullable and callers must
        // handle null.
        Analytics.Category.Favorite, Analytics.Category.Unknown -> null
    }

private fun AnalyticsModel.toDomainModel(
    instrumentIconCreator: InstrumentIconCreator
): Analytics? {
    // An item without a date yields null and is therefore skipped by mapNotNull in
    // toAnalyticsCache.
    val date = this.date ?: return null
    // Server names of some instruments differ from the client symbols
    val pair = when(this.pair?.uppercase()) {
        BITCOIN_RESPONSE -> BITCOIN_PAIR_CLIENT_FORMAT
        ETHEREUM_RESPONSE -> ETHEREUM_PAIR_CLIENT_FORMAT
        SILVER_RESPONSE -> SILVER_PAIR_CLIENT_FORMAT
        GOLD_RESPONSE -> GOLD_PAIR_CLIENT_FORMAT
        RIPPLE_RESPONSE -> RIPPLE_PAIR_CLIENT_FORMAT
        LITECOIN_RESPONSE -> LITECOIN_PAIR_CLIENT_FORMAT
        SOLANA_RESPONSE -> SOLANA_PAIR_CLIENT_FORMAT
        EOS_RESPONSE -> EOS_PAIR_CLIENT_FORMAT
        BITCOIN_CASH_RESPONSE -> BITCOIN_CASH_PAIR_CLIENT_FORMAT
        FB_RESPONSE -> FB_PAIR_CLIENT_FORMAT
        BRENT_RESPONSE -> BRENT_PAIR_CLIENT_FORMAT
        else -> this.pair
    }?.takeIf { it.isNotEmpty() }
    return Analytics(
        symbol = pair,
        title = title,
        text = text,
        type = when(type) {
            // Only codes 1 and 2 are known; any other type code, including null, leaves the type
            // null.
            1 -> Analytics.AnalyticsType.Technical
            2 -> Analytics.AnalyticsType.Fundamental
            else -> null
        },
        short = short,
        lang = lang,
        date = date,
        category = category.toCategory(),
        icon = pair?.let { it ->
            instrumentIconCreator.create(
                symbol = it.uppercase(),
                symbolOriginal = null,
                category = category
            )
        }
    )
}

/**
 * Codes 5, 6, 8 and 9 are the same exchange codes as the CATEGORY_CFD_* constants in
 * InstrumentsMappers, and all collapse into Stocks. Code 4, null and any other value become
 * Unknown.
 */
private fun Int?.toCategory() = when(this) {
    1 -> Analytics.Category.Currency
    2 -> Analytics.Category.Crypto
    3 -> Analytics.Category.Commodities
    5,6,9,8 -> Analytics.Category.Stocks
    7 -> Analytics.Category.Index
    else -> Analytics.Category.Unknown
}

/**
 * Reverses the symbol renaming, for example "XAUUSD" becomes "GOLD". Matching is exact and
 * case-sensitive, unlike the forward mapping, and unknown symbols pass through unchanged.
 */
fun List<String>.mapSymbolAnalytics(): List<String> = map {
    when(it) {
        GOLD_PAIR_CLIENT_FORMAT -> GOLD_RESPONSE
        SILVER_PAIR_CLIENT_FORMAT -> SILVER_RESPONSE
        ETHEREUM_PAIR_CLIENT_FORMAT -> ETHEREUM_RESPONSE
        BITCOIN_PAIR_CLIENT_FORMAT -> BITCOIN_RESPONSE
        BITCOIN_CASH_PAIR_CLIENT_FORMAT -> BITCOIN_CASH_RESPONSE
        BRENT_PAIR_CLIENT_FORMAT -> BRENT_RESPONSE
        EOS_PAIR_CLIENT_FORMAT -> EOS_RESPONSE
        FB_PAIR_CLIENT_FORMAT -> FB_RESPONSE
        LITECOIN_PAIR_CLIENT_FORMAT -> LITECOIN_RESPONSE
        RIPPLE_PAIR_CLIENT_FORMAT -> RIPPLE_RESPONSE
        SOLANA_PAIR_CLIENT_FORMAT -> SOLANA_RESPONSE
        else -> it
    }
}
