/*
 * Runs when a sort is chosen. It receives the old state, the new state and the chosen Sort. It
 * drops the cached Favorite traders and stores the sort. Through the callback passed to
 * setFavoriteSort, it then restarts the Favorite first-page fetch.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.core.domain.entity.CacheStrategy
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

private class SelectSortAction(private val model: TraderListViewModel) :
    suspend (ViewState, ViewState, Sort) -> Unit {

    override suspend fun invoke(state: ViewState, newState: ViewState, sort: Sort) {
        model.tradersModel.dropTradersCache(TradersCategory.Favorite)
        model.tradersModel.setFavoriteSort(sort) { startFavoriteFirstPage(model) }
    }

    private companion object {

        // Reloads the first page of favorites, bypassing the cache
        fun startFavoriteFirstPage(model: TraderListViewModel) {
            // Map.getValue throws NoSuchElementException if there is no Favorite entry, unless the
            // map was built with a default value.
            model.tradersModel
                .fetchTradersFirstPageTasks
                .getValue(TradersCategory.Favorite)
                .start(CacheStrategy.SkipCache)
        }
    }
}
