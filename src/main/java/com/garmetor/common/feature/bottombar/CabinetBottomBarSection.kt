/*
 * Defines the cabinet bottom bar's sections, each pairing a string id with an icon drawable and a
 * title string resource from shared resource modules.
 */
package com.garmetor.common.feature.bottombar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.uikit.R as UikitR

/**
 * Entry declaration order is the order that values() and entries return.
 */
enum class CabinetBottomBarSection(
  override val id: String,
  @param:DrawableRes override val iconResId: Int,
  @param:StringRes override val titleResId: Int
) : BottomBarSection {
  Dashboard("dashboard", UikitR.drawable.ic_home_24, TranslationsR.string.dashboard),
  Portfolio("portfolio", UikitR.drawable.ic_case_24, TranslationsR.string.portfolio),
  Market("market", UikitR.drawable.ic_trading_24, TranslationsR.string.market),
  Traders("traders", UikitR.drawable.ic_traders_24, TranslationsR.string.traders),
  Chats("chats", UikitR.drawable.ic_chats_24, TranslationsR.string.chats),
}
