/*
 * Converts each SelectorSettings constant into a Selector with nothing selected, and maps
 * constants to default entries.
 */
@file:JvmName("SelectorKt")

package com.garmetor.common.feature.settings.domain.entity

fun selectorSettings() =
    SelectorSettings.entries.map {
      Selector(
          key = Settings.Key.Selector(it.key),
          name = it.displayName,
          description = it.description,
          category = it.category,
          selected = null,
          available = it.entries,
      ) {
        // Runs only when defaultSelected is invoked; for AppThemeMode it yields NightMode.Auto.
        it.getDefaultValue()
      }
    }

fun SelectorSettings.getDefaultValue(): Selector.Entry {
  // This when covers every constant, so adding one breaks compilation until it gets a default.
  return when (this) {
    SelectorSettings.AppThemeMode -> NightMode.Auto
    SelectorSettings.TradingCardsMode -> TradingCards.Full
    SelectorSettings.CopyingCardsMode -> TradingCards.Full
    SelectorSettings.TimeZoneMode -> TimeZone.Local
  }
}
