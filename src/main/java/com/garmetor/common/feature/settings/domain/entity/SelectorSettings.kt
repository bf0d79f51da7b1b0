/*
 * Enumerates each selector setting with its string key, label, optional description, category and
 * allowed entries; selectorSettings() maps every constant to a Selector, and getDefaultValue()
 * supplies its default.
 */
package com.garmetor.common.feature.settings.domain.entity

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.strRef

enum class SelectorSettings(
  val key: String,
  val displayName: TextRef,
  val description: TextRef? = null,
  val category: Settings.Category = Settings.Category.General,
  val entries: List<Selector.Entry>,
) {
  AppThemeMode(
      key = "NightMode",
      displayName = strRef("Night mode"),
      category = Settings.Category.General,
      entries = NightMode.entries,
  ),

  TradingCardsMode(
      key = "trading_cards",
      displayName = emptyTextRef(),
      category = Settings.Category.Trading,
      entries = TradingCards.entries,
  ),

  /**
   * Reuses the TradingCards entries, so copying offers the same choices as trading but is stored
   * under a separate key.
   */
  CopyingCardsMode(
      key = "copying_cards",
      displayName = emptyTextRef(),
      category = Settings.Category.Copying,
      entries = TradingCards.entries,
  ),

  TimeZoneMode(
      key = "time_zone",
      displayName = emptyTextRef(),
      category = Settings.Category.TradingAndCopying,
      entries = TimeZone.entries,
  )
}
