/*
 * Prepares settings for the settings screen. groupedByCategory buckets a flat list by category,
 * orders the categories General, Trading, Copying, TradingAndCopying, and ranks the settings
 * inside each category by a fixed key order. filterTradingSettings then takes that map and drops
 * the chart, controls and indicators toggles from the Trading and Copying categories. It does this
 * only when that category's own list holds a cards-mode selector set to Minified.
 */
package com.garmetor.common.feature.profile.ui.screen.settings.mappers

import com.garmetor.common.feature.settings.domain.findSelectorSetting
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.entity.TradingCards

/**
 * Keys of the six chart toggles that filterTradingSettings removes when cards are minified.
 */
private val tradingChartSettingsKeys = listOf(
    ToggleSettings.TradingChart.key,
    ToggleSettings.TradingControls.key,
    ToggleSettings.TradingIndicators.key,
    ToggleSettings.CopyingChart.key,
    ToggleSettings.CopyingControls.key,
    ToggleSettings.CopyingIndicators.key,
)

fun Map<Settings.Category, List<Settings>>.filterTradingSettings(): Map<Settings.Category, List<Settings>> =
    mapValues { entry ->
        val (category, settings) = entry
        // tradingCardsMinified searches only this category's list, so a cards-mode selector that
        // sits in another category has no effect here. Categories other than Trading and Copying
        // pass through unchanged.
        if (category.isTrading() && settings.tradingCardsMinified()) {
            settings.filter { !tradingChartSettingsKeys.contains(it.key.value) }
        } else settings
    }

/**
 * Serves as the key of the comparator in groupedByCategory. Because the when is exhaustive, a new
 * Category will not compile until it is given a rank.
 */
private fun Settings.Category.getOrder(): Int = when (this) {
    Settings.Category.General -> 0
    Settings.Category.Trading -> 1
    Settings.Category.Copying -> 2
    Settings.Category.TradingAndCopying -> 3
}

/**
 * Keys not listed here get 0 and sort before AppThemeMode. sortedWith is stable, so equal ranks
 * keep their input order; for example, [TradingControls 7, unknown 0, TradingChart 5] becomes
 * [unknown, TradingChart, TradingControls].
 */
private fun Settings.getOrderInCategory(): Int = when (this.key.value) {
    SelectorSettings.AppThemeMode.key -> 1

    SelectorSettings.TradingCardsMode.key -> 2
    SelectorSettings.CopyingCardsMode.key -> 3

    SelectorSettings.TimeZoneMode.key -> 4

    ToggleSettings.TradingChart.key -> 5
    ToggleSettings.TradingIndicators.key -> 6
    ToggleSettings.TradingControls.key -> 7
    ToggleSettings.CopyingChart.key -> 8
    ToggleSettings.CopyingIndicators.key -> 9
    ToggleSettings.CopyingControls.key -> 10

    else -> 0
}

/**
 * The sorted map iterates in getOrder order, and mapValues keeps that order while it sorts each
 * list.
 */
fun List<Settings>.groupedByCategory(): Map<Settings.Category, List<Settings>> =
    groupBy { it.category }
        .toSortedMap { category1, category2 ->
            compareValues(category1.getOrder(), category2.getOrder())
        }
        .mapValues { entry ->
            entry.value.sortedWith { setting1, setting2 ->
                compareValues(
                    setting1.getOrderInCategory(),
                    setting2.getOrderInCategory(),
                )
            }
        }

private fun Settings.Category.isTrading(): Boolean = when (this) {
    Settings.Category.Trading,
    Settings.Category.Copying,
    -> true

    Settings.Category.General,
    Settings.Category.TradingAndCopying,
    -> false
}

/**
 * Returns true if either the trading or the copying cards selector is Minified. A missing selector
 * yields null, which never equals Minified, so it counts as not minified.
 */
fun List<Settings>.tradingCardsMinified(): Boolean {
    val tradingCards = this
        .findSelectorSetting(SelectorSettings.TradingCardsMode.key)
        ?.selected == TradingCards.Minified
    if (tradingCards) return true

    return this
        .findSelectorSetting(SelectorSettings.CopyingCardsMode.key)
        ?.selected == TradingCards.Minified
}
