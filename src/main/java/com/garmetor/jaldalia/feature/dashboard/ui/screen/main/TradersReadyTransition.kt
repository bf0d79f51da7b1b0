/*
 * Applies loaded traders to the view state by trimming each category list and wrapping it, with
 * the investors count, in a ready block. The selected tab is kept, unless it is Favorite, the
 * previous block had no favorites and the count is zero; then it falls back to InvestorsCount.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal object TradersReadyTransition {

    fun transform(state: ViewState, args: Pair<Map<TradersCategory, List<Trader>>, Int>): ViewState {
        val (allTraders, investorsCount) = args

        // A category with 8 traders keeps its first 5, and shorter lists stay whole.
        val limitedMap = allTraders.mapValues { (_, list) ->
            list.take(TRADERS_ITEMS_LIMIT)
        }

        val newBlock = TradersBlock.Ready(limitedMap, investorsCount)

        val newTab = if (state.currentTradersTab == TradersCategory.Favorite) {
            // Reads the previous block, not the new one; a non-Ready block or a missing Favorite
            // key gives null.
            val existingFavorites = (state.tradersBlock as? TradersBlock.Ready)?.traders?.get(TradersCategory.Favorite)
            if (existingFavorites == null && investorsCount == 0) {
                TradersCategory.InvestorsCount
            } else {
                state.currentTradersTab
            }
        } else {
            state.currentTradersTab
        }

        return state.copy(
            tradersBlock = newBlock,
            currentTradersTab = newTab,
        )
    }
}
