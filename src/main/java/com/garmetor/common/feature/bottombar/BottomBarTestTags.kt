/*
 * String constants used as test tags for the bottom bar container and four of its items.
 */
package com.garmetor.common.feature.bottombar

object BottomBarTestTags {
  const val bottom_bar_container = "bottom_bar_container"

  const val bottom_bar_home = "bottom_bar_home"
  const val bottom_bar_portfolio = "bottom_bar_portfolio"
  const val bottom_bar_trading = "bottom_bar_trading"
  const val bottom_bar_traders = "bottom_bar_traders"
}
