/*
 * Handles a traders retry by replacing tradersBlock with a TradersBlock.Ready() built from its
 * defaults, leaving every other field as it was.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal class RetryTradersTransition : suspend (ViewState, TradersCategory) -> ViewState {
  override suspend fun invoke(
    state: ViewState,
    tradersCategory: TradersCategory
  ): ViewState {
    return state.copy(
      tradersBlock = TradersBlock.Ready()
    )
  }
}
