/*
 * Handles a traders tab selection: the chosen TradersCategory becomes currentTradersTab, and the
 * traders block and every other field stay unchanged.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal class TradersCategoryTransition : suspend (ViewState, TradersCategory) -> ViewState {
  override suspend fun invoke(
    state: ViewState,
    tradersCategory: TradersCategory
  ): ViewState {
    return state.copy(
      currentTradersTab = tradersCategory
    )
  }
}
