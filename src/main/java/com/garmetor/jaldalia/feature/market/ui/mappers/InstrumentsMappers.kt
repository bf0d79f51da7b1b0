/*
 * Builds the market screen's per-tab instrument lists and decides which tabs are shown. Category
 * availability comes from FeatureManager flags, re-keyed by instrument category. The functions
 * that receive it look only at which categories are keys and ignore the Boolean values. Grouped
 * instruments feed three builders: mapToUiInstruments fills the non-stock tabs,
 * mapToStockInstruments fills one list per exchange, and mapToLeaders picks gainers and losers
 * through extractLeaders. Filtering and ranking run on Instrument, and each list is converted with
 * toUiModel only at the end.
 */
package com.garmetor.jaldalia.feature.market.ui.mappers

import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.trade.domain.entity.Instrument
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.trade.ui.mapper.toUiModel
import kotlinx.coroutines.flow.Flow

/**
 * Cap for every preview list built below, for example the first five of a 40-item category.
 */
private const val INSTRUMENTS_TAB_MAX_ITEMS = 5
/**
 * Minimum category size for extractLeaders; at five or more, the two head and two tail picks can
 * never overlap.
 */
private const val CATEGORY_LEADERS_THRESHOLD = 5
/**
 * Minimum number of categories that must contribute a most popular instrument before the AllMarket
 * leaders list is emitted.
 */
private const val CATEGORY_ALL_LEADERS_THRESHOLD = 3

fun configureVisibleTabs(keys: Set<Instrument.Category>): List<MarketTab> {
    // Tabs come out in MarketTab declaration order; a category tab is dropped when its category is
    // not among the keys.
    return MarketTab.entries.mapNotNull { tab ->
        when (tab) {
            // These two tabs are always visible, even when keys is empty.
            MarketTab.Favorite, MarketTab.AllMarket -> tab
            MarketTab.Crypto -> tab.takeIf { Instrument.Category.Crypto in keys }
            MarketTab.Currency -> tab.takeIf { Instrument.Category.Currency in keys }
            // The single Stocks tab is shown if any one of the four exchange categories is
            // present.
            MarketTab.Stocks -> tab.takeIf {
                listOf(
                    Instrument.Category.CfdNyse,
                    Instrument.Category.CfdNasdaq,
                    Instrument.Category.CfdHkex,
                    Instrument.Category.CfdEpa,
                ).any { it in keys }
            }

            MarketTab.Commodities -> tab.takeIf { Instrument.Category.Commodities in keys }

            MarketTab.Index -> tab.takeIf { Instrument.Category.Index in keys }
        }
    }
}

fun extractInstrumentsByTab(
    instruments: List<Instrument>,
    availability: Map<Instrument.Category, Boolean>,
    tab: MarketTab,
    stock: StockType,
): List<InstrumentUi> {
    // Each branch filters by category and then yields null through takeIf when that category is
    // not an availability key, so a disabled category gives an empty list rather than unfiltered
    // data.
    val tabInstruments = when (tab) {
        // Favorites are limited to categories that appear in availability, so a favorite in an
        // absent category is hidden.
        MarketTab.Favorite -> instruments.filter { it.isFavorite && it.category in availability.keys }
        MarketTab.AllMarket -> instruments.filter { it.category in availability.keys }
        MarketTab.Currency -> instruments.filter { it.category == Instrument.Category.Currency }.takeIf { Instrument.Category.Currency in availability.keys }

        MarketTab.Crypto -> instruments.filter { it.category == Instrument.Category.Crypto }.takeIf { Instrument.Category.Crypto in availability.keys }

        MarketTab.Stocks -> when (stock) {
            StockType.NYSE -> instruments.filter { it.category == Instrument.Category.CfdNyse }.takeIf { Instrument.Category.CfdNyse in availability.keys }
            StockType.NASDAQ -> instruments.filter { it.category == Instrument.Category.CfdNasdaq }.takeIf { Instrument.Category.CfdNasdaq in availability.keys }
            StockType.EU -> instruments.filter { it.category == Instrument.Category.CfdEpa }.takeIf { Instrument.Category.CfdEpa in availability.keys }
            StockType.HKEX -> instruments.filter { it.category == Instrument.Category.CfdHkex }.takeIf { Instrument.Category.CfdHkex in availability.keys }
            // Default maps to no exchange and always yields an empty list.
            StockType.Default -> emptyList()
        }

        MarketTab.Commodities -> instruments.filter { it.category == Instrument.Category.Commodities }.takeIf { Instrument.Category.Commodities in availability.keys }

        MarketTab.Index -> instruments.filter { it.category == Instrument.Category.Index }.takeIf { Instrument.Category.Index in availability.keys }
    }

    // Null from any takeIf branch becomes an empty list, so callers never receive null.
    return tabInstruments?.map { it.toUiModel() } ?: emptyList()
}

// Top two gainers and top two losers among the ten most popular instruments.
private fun extractLeaders(filteredInstruments: List<Instrument>): List<Instrument>? {
    // Returns null for fewer than five instruments; callers treat null as "no leaders entry for
    // this tab".
    if (filteredInstruments.size < CATEGORY_LEADERS_THRESHOLD) return null

    // Example: with 12 instruments, the 10 most popular are kept and then reordered from highest
    // to lowest changingPercent.
    val poplar = filteredInstruments.sortedByDescending { it.popularity }
        .take(10).sortedByDescending { it.changingPercent }

    // The first two are the biggest gainers and the last two the biggest losers, giving four items
    // whenever the size check passes.
    return poplar.take(2) + poplar.takeLast(2)
}

/**
 * The flag list is re-keyed one-to-one onto the eight categories that the other functions test
 * for. The Boolean values pass through unchanged.
 */
val FeatureManager.instrumentCategoriesAvailability: Flow<Map<Instrument.Category, Boolean>>
    get() = this.isEnabled(
        listOf(
            Feature.Cabinet.TradingCurrency,
            Feature.Cabinet.TradingCrypto,
            Feature.Cabinet.TradingCommodities,
            Feature.Cabinet.TradingNyse,
            Feature.Cabinet.TradingNasdaq,
            Feature.Cabinet.TradingIndices,
            Feature.Cabinet.TradingEpa,
            Feature.Cabinet.TradingHkex,
        )
    ).mapDistinctChanges { availability ->
        availability.mapKeys { (feature, _) ->
            when (feature) {
                Feature.Cabinet.TradingCurrency -> Instrument.Category.Currency
                Feature.Cabinet.TradingCrypto -> Instrument.Category.Crypto
                Feature.Cabinet.TradingCommodities -> Instrument.Category.Commodities
                Feature.Cabinet.TradingNyse -> Instrument.Category.CfdNyse
                Feature.Cabinet.TradingNasdaq -> Instrument.Category.CfdNasdaq
                Feature.Cabinet.TradingIndices -> Instrument.Category.Index
                Feature.Cabinet.TradingEpa -> Instrument.Category.CfdEpa
                Feature.Cabinet.TradingHkex -> Instrument.Category.CfdHkex
                else -> Instrument.Category.Currency
            }
        }
    }

fun mapToLeaders(groupedInstruments: Map<Instrument.Category, List<Instrument>>): Map<MarketTab, List<InstrumentUi>> {
    // All four exchange categories are pooled, so the Stocks tab's leaders are ranked across
    // exchanges rather than per exchange.
    val cfdCategories = groupedInstruments[Instrument.Category.CfdNyse].orEmpty() + groupedInstruments[Instrument.Category.CfdNasdaq].orEmpty() + groupedInstruments[Instrument.Category.CfdEpa].orEmpty() + groupedInstruments[Instrument.Category.CfdHkex].orEmpty()

    val cfdLeaders = extractLeaders(cfdCategories)

    // Collects at most one most-popular instrument per category, in the fixed order shown, with
    // the stock pool counted as one category. Example: if only Crypto and Currency are present,
    // the list has two items, falls below three, becomes null, and AllMarket gets no entry.
    val allLeaders = mutableListOf<Instrument>().apply {
        groupedInstruments[Instrument.Category.Crypto]?.maxByOrNull { it.popularity }?.let { add(it) }
        groupedInstruments[Instrument.Category.Currency]?.maxByOrNull { it.popularity }?.let { add(it) }
        cfdCategories.maxByOrNull { it.popularity }?.let { add(it) }
        groupedInstruments[Instrument.Category.Commodities]?.maxByOrNull { it.popularity }?.let { add(it) }
        groupedInstruments[Instrument.Category.Index]?.maxByOrNull { it.popularity }?.let { add(it) }
    }.takeIf { it.size >= CATEGORY_ALL_LEADERS_THRESHOLD }

    // Only tabs with non-null leaders get a key. Favorite is never added, and a category with
    // fewer than five instruments leaves its tab absent.
    val result = buildMap<MarketTab, List<InstrumentUi>> {
        allLeaders?.let { put(MarketTab.AllMarket, it.map { instrument -> instrument.toUiModel() }) }

        groupedInstruments[Instrument.Category.Crypto]?.let { extractLeaders(it) }?.let {
            put(MarketTab.Crypto, it.map { instrument -> instrument.toUiModel() })
        }

        groupedInstruments[Instrument.Category.Currency]?.let { extractLeaders(it) }?.let {
            put(MarketTab.Currency, it.map { instrument -> instrument.toUiModel() })
        }

        cfdLeaders?.let {
            put(MarketTab.Stocks, it.map { instrument -> instrument.toUiModel() })
        }

        groupedInstruments[Instrument.Category.Commodities]?.let { extractLeaders(it) }?.let {
            put(MarketTab.Commodities, it.map { instrument -> instrument.toUiModel() })
        }

        groupedInstruments[Instrument.Category.Index]?.let { extractLeaders(it) }?.let {
            put(MarketTab.Index, it.map { instrument -> instrument.toUiModel() })
        }
    }

    return result
}

fun mapToUiInstruments(
    filteredInstruments: List<Instrument>,
    groupedInstruments: Map<Instrument.Category, List<Instrument>>,
): Map<MarketTab, List<InstrumentUi>> {
    val result = mutableMapOf<MarketTab, List<InstrumentUi>>()
    // An empty grouping returns an empty map, with not even the Favorite or AllMarket entries.
    if (!groupedInstruments.isEmpty()) {
        // Favorites are not capped, unlike every other list here.
        result[MarketTab.Favorite] = filteredInstruments.filter { it.isFavorite }.map { it.toUiModel() }
        // AllMarket takes the first five in the order filteredInstruments already has; no sorting
        // happens here.
        result[MarketTab.AllMarket] = filteredInstruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }

        // Stock categories are skipped here because mapToStockInstruments produces their lists
        // keyed by StockType.
        groupedInstruments.forEach { (category, instruments) ->
            when (category) {
                Instrument.Category.Currency -> result[MarketTab.Currency] = instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }
                Instrument.Category.Crypto -> result[MarketTab.Crypto] = instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }
                Instrument.Category.Commodities -> result[MarketTab.Commodities] = instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }
                Instrument.Category.Index -> result[MarketTab.Index] = instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }
                Instrument.Category.CfdNyse -> Unit
                Instrument.Category.CfdNasdaq -> Unit
                Instrument.Category.CfdHkex -> Unit
                Instrument.Category.CfdEpa -> Unit
            }
        }

        groupedInstruments[Instrument.Category.Crypto]?.let { cryptoInstruments ->
            result[MarketTab.Crypto] = cryptoInstruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() }
        }
    }
    return result
}
fun mapToStockInstruments(groupedInstruments: Map<Instrument.Category, List<Instrument>>): Map<StockType, List<InstrumentUi>> {
    return buildMap {
        // Only exchange categories produce entries, each capped at five; StockType.Default never
        // gets a key, and an exchange missing from the grouping has no entry.
        groupedInstruments.forEach { (category, instruments) ->
            when (category) {
                Instrument.Category.CfdNyse -> put(StockType.NYSE, instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() })
                Instrument.Category.CfdNasdaq -> put(StockType.NASDAQ, instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() })
                Instrument.Category.CfdHkex -> put(StockType.HKEX, instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() })
                Instrument.Category.CfdEpa -> put(StockType.EU, instruments.take(INSTRUMENTS_TAB_MAX_ITEMS).map { it.toUiModel() })
                Instrument.Category.Currency,
                Instrument.Category.Crypto,
                Instrument.Category.Commodities,
                Instrument.Category.Index -> {}
            }.run {}
        }
    }
}
