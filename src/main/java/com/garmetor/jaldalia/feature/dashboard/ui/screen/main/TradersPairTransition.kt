/*
 * Returns the traders map and the favourite count unchanged as one Pair; unlike the other
 * transitions here it neither reads nor returns a ViewState.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal class TradersPairTransition :
  suspend (Map<TradersCategory, List<Trader>>, Int) -> Pair<Map<TradersCategory, List<Trader>>, Int> {
  override suspend fun invoke(
    tradersCategory: Map<TradersCategory, List<Trader>>,
    favouriteTraderCount: Int
  ): Pair<Map<TradersCategory, List<Trader>>, Int> {
    return tradersCategory to favouriteTraderCount
  }
}
