/*
 * Loads paged market analytics for one instrument category and keeps the results in a state flow
 * keyed by category. loadAnalytics first asks the cache policy whether to fetch. It then reads the
 * account's favourites and instruments from the chat store and builds either category query values
 * or a favourite-pair string. Finally it calls the API and merges the mapped items into state,
 * where page 1 replaces a category's list and later pages append to it.
 */
package analytics2

import app.analytics.AnalyticsCache
import app.analytics3.AnalysisType
import app.analytics3.Analytics
import app.analytics3.InstrumentCategory
import app.coroutines.UserRepository
import app.flow9.AccountPreferences
import app.flowutil.transformFlow
import app.icons.InstrumentIconCreator
import app.trading.AccountRepository
import app.trading.ChatStore
import app.util3.toPageable
import cache.model.CacheMode
import cache.shouldCacheResource
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class AnalyticsRepository(
    val api: AnalyticsApi,
    val dataSource: AccountRepository,
    preferencesDataSource: AccountPreferences,
    val pricesDataSource: ChatStore,
    val symbols: InstrumentIconCreator,
    userRepository: UserRepository,
) {

    /**
     * Holds one AnalyticsCache per category; stateView exposes it read-only while loadAnalytics
     * writes it through update.
     */
    val state = MutableStateFlow<Map<InstrumentCategory, AnalyticsCache>>(emptyMap())

    val stateView = state.asStateFlow()

    /**
     * Emits Unit once all three sources have emitted, and again on each later emission of any of
     * them.
     */
    val favoritesFlow = combine(
        pricesDataSource.roomMessages.map { },
        pricesDataSource.loadLinks,
        pricesDataSource.investments,
    ) { _, _, _ ->
    }

    val analyticsFlow = combine(
        pricesDataSource.roomMessages,
        pricesDataSource.complaints,
        pricesDataSource.userInfos,
        preferencesDataSource.currentPreferences.filterNotNull(),
        userRepository.userFlow().transformFlow { },
    ) { _, _, _, _, _ ->
    }

    /**
     * Suspends on the first value of each store flow, so it waits until those flows have emitted.
     */
    suspend fun loadAnalytics(instrument: InstrumentCategory, page: Int, cacheMode: CacheMode) {
        val value = state.value[instrument]
        // The cache key joins category name and page, e.g. Crypto page 2 gives
        // "MarketAnalyticsCrypto-2"; a false answer skips the request and leaves state unchanged.
        if (!shouldCacheResource(value, "MarketAnalytics${instrument.name}-$page", cacheMode)
        ) return

        val fav = pricesDataSource.loadLinks.first().orEmpty()
        val roomData: TradingInitNetworkModel? = pricesDataSource.roomMessages.first()
        // Favourites are matched against both symbol and symbolOriginal; without room data both
        // sets are empty and no favourite is sent.
        val symbolSet = roomData?.accountInstruments?.values?.map { it.symbol }?.toSet() ?: emptySet()
        val instrumentOriginalSet = roomData?.accountInstruments?.values?.map { it.symbolOriginal }?.toSet() ?: emptySet()

        // Retrofit leaves out a null query, so Favorite and Unknown send no instrument[]; Stocks
        // sends four values.
        val categories = when (instrument) {
            InstrumentCategory.Currency -> listOf("currency")
            InstrumentCategory.Crypto -> listOf("crypto")
            InstrumentCategory.Commodities -> listOf("commodities")
            InstrumentCategory.Stocks -> listOf("cfd-nyse", "cfd-nasdaq", "cfd-eu", "cfd-hkex")
            InstrumentCategory.Index -> listOf("index")
            InstrumentCategory.Favorite -> null
            InstrumentCategory.Unknown -> null
        }

        // Only favourites known to the trading account are sent, using the analytics service's names
        val instruments = fav.filter { it.isNotBlank() && (it in symbolSet || it in instrumentOriginalSet) }.map { fav ->
            when (fav) {
                "XAGUSD" -> "SILVER"
                "XAUUSD" -> "GOLD"
                "BTCUSD" -> "BITCOIN"
                "#META" -> "#FB"
                "EOSUSD" -> "EOS"
                "UKBRENT" -> "BRENT"
                "SOLUSD" -> "SOLANA"
                "BCHUSD" -> "BITCOIN_CASH"
                "XRPUSD" -> "RIPPLE"
                "ETHUSD" -> "ETHEREUM"
                "LTCUSD" -> "LITECOIN"
                else -> fav
            }
        }.map { it.removePrefix("#") }.joinToString(prefix = "[", postfix = "]") { "\"$it\"" }


        // Favorite sends pair as an array string, e.g. favourites XAUUSD and #AAPL become
        // ["GOLD","AAPL"]; other categories send no pair. The offset is in seconds, so UTC+2 gives
        // 7200.
        val response = api.fetchAnalytics(
            timeZoneOffset = ZonedDateTime.now().offset.totalSeconds,
            instruments = categories,
            pair = if (instrument == InstrumentCategory.Favorite) instruments else null,
            page = page
        )
        // Page 1 starts a fresh list; any other page appends to the list read before the request,
        // or to nothing if the category had no cache.
        val previous = when (page) {
            1 -> emptyList()
            else -> value?.value ?: emptyList()
        }
        state.update { current ->
            val new = AnalyticsCache(
                value = previous + response.analytics.mapNotNull {
                    // Items without a date are dropped.
                    val datetime = it.date ?: return@mapNotNull null
                    val instrumentCategory = it.category
                    // Map the analytics service's names back to trading symbols
                    var fx = it.symbol
                        ?.uppercase()
                        ?.let { name ->
                            when (name) {
                                "RIPPLE" -> "XRPUSD"
                                "SILVER" -> "XAGUSD"
                                "SOLANA" -> "SOLUSD"
                                "ETHEREUM" -> "ETHUSD"
                                "#FB" -> "#META"
                                "EOS" -> "EOSUSD"
                                "GOLD" -> "XAUUSD"
                                "BRENT" -> "UKBRENT"
                                "BITCOIN_CASH" -> "BCHUSD"
                                "BITCOIN" -> "BTCUSD"
                                "LITECOIN" -> "LTCUSD"
                                else -> it.symbol
                            }
                        }
                    // Names missing from the table keep their original casing, e.g. "gold" becomes
                    // XAUUSD but "eurusd" stays "eurusd"; an empty symbol becomes null here.
                    fx = fx?.takeIf { it.isNotEmpty() }
                    // Only codes 1 and 2 are recognised; any other code, or null, gives a null
                    // type.
                    val type = when (it.type) {
                        1 -> AnalysisType.Technical
                        2 -> AnalysisType.Fundamental
                        else -> null
                    }
                    // Codes 5, 6, 8 and 9 all map to Stocks; 4, null and unlisted codes give
                    // Unknown.
                    val symbolCategory = when (instrumentCategory) {
                        1 -> InstrumentCategory.Currency
                        2 -> InstrumentCategory.Crypto
                        3 -> InstrumentCategory.Commodities
                        5, 6, 9, 8 -> InstrumentCategory.Stocks
                        7 -> InstrumentCategory.Index
                        else -> InstrumentCategory.Unknown
                    }
                    // The icon uses the uppercased symbol and the raw numeric category, not
                    // symbolCategory; no symbol means no icon.
                    val aChar = fx
                        ?.uppercase()
                        ?.let { symbols.createIcon(it, null, instrumentCategory) }
                    Analytics(
                        fx = fx,
                        title = it.title,
                        text = it.text,
                        type = type,
                        author = it.shortname,
                        lang = it.lang,
                        date = datetime,
                        category = symbolCategory,
                        icon = aChar,
                    )
                },
                pageable = response.pagination.toPageable(),
                id = instrument
            )
            // Adding the pair replaces only this category's entry and keeps the others.
            current + (instrument to new)
        }
    }
}
