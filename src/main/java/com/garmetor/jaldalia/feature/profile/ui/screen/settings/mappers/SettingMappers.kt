/*
 * Prepares settings for display: groupedByCategory buckets them by category, orders the categories
 * General, Trading, Copying, TradingAndCopying, and orders the entries inside each category.
 * filterTradingSettings then takes that grouped map, keeps its iteration order, and removes chart,
 * controls and indicator toggles from Trading and Copying categories that show a minified cards
 * mode.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.settings.mappers

import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.ToggleSettings
import com.garmetor.common.feature.settings.domain.entity.TradingCards
import com.garmetor.common.feature.settings.domain.findSelectorSetting

private val tradingChartSettingsKeys = listOf(
    ToggleSettings.TradingChart.key,
    ToggleSettings.TradingControls.key,
    ToggleSettings.TradingIndicators.key,
    ToggleSettings.CopyingChart.key,
    ToggleSettings.CopyingControls.key,
    ToggleSettings.CopyingIndicators.key,
)

// Chart-related settings are hidden in trading categories when cards are minified
fun Map<Settings.Category, List<Settings>>.filterTradingSettings(): Map<Settings.Category, List<Settings>> {
    val result = mutableMapOf<Settings.Category, List<Settings>>()
    forEach { (category, settingsOfCategory) ->
        if (category.isTrading() && settingsOfCategory.tradingCardsMinified()) {
            result[category] = settingsOfCategory.filterNot {
                it.key.value in tradingChartSettingsKeys
            }
        } else {
            result[category] = settingsOfCategory
        }
    }
    return result
}

fun List<Settings>.groupedByCategory(): Map<Settings.Category, List<Settings>> =
    this.groupBy { it.category }
        .toSortedMap(compareBy { it.order })
        .mapValues { (_, settings) ->
            settings.sortedWith(compareBy { it.orderInCategory })
        }

private val Settings.Category.order: Int
    get() = when (this) {
        Settings.Category.General -> 0
        Settings.Category.Trading -> 1
        Settings.Category.Copying -> 2
        Settings.Category.TradingAndCopying -> 3
    }

private val Settings.orderInCategory: Int
    get() = when (this.key.value) {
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

private fun Settings.Category.isTrading(): Boolean =
    this == Settings.Category.Trading || this == Settings.Category.Copying

/**
 * A missing selector gives null, which never equals Minified, so it counts as not minified.
 */
fun List<Settings>.tradingCardsMinified(): Boolean =
    findSelectorSetting<TradingCards>(SelectorSettings.TradingCardsMode.key)?.selected == TradingCards.Minified ||
            findSelectorSetting<TradingCards>(SelectorSettings.CopyingCardsMode.key)?.selected == TradingCards.Minified
