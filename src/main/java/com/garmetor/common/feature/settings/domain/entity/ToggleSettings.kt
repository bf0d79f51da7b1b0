package com.garmetor.common.feature.settings.domain.entity

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.strRef

/**
 * The card part toggles of the trading and copying sections; key becomes a Settings.Key.Toggle
 * value that lookups compare as an exact string.
 */
enum class ToggleSettings(
  val key: String,
  val title: TextRef,
  val description: TextRef? = null,
  val category: Settings.Category,
) {
  TradingChart(key = "trading_chart", title = strRef("Chart"), category = Settings.Category.Trading),
  TradingIndicators(
      key = "trading_indicators",
      title = strRef("Indicators"),
      category = Settings.Category.Trading,
  ),
  TradingControls(
      key = "trading_controls",
      title = strRef("Controls"),
      category = Settings.Category.Trading,
  ),
  CopyingChart(key = "copying_chart", title = strRef("Chart"), category = Settings.Category.Copying),
  CopyingIndicators(
      key = "copying_indicators",
      title = strRef("Indicators"),
      category = Settings.Category.Copying,
  ),
  CopyingControls(
      key = "copying_controls",
      title = strRef("Controls"),
      category = Settings.Category.Copying,
  ),
}
