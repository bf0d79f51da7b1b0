/*
 * Reduces the state for a sort choice. The view model's updateCategory replaces the Favorite
 * category's state with a fresh TraderCategoryState, and the copy that follows hides the sort
 * picker.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

private class SelectSortTransition(private val model: TraderListViewModel) :
    suspend (ViewState, Sort) -> ViewState {

    override suspend fun invoke(state: ViewState, sort: Sort): ViewState {
        return model
            .updateCategory(state, TradersCategory.Favorite) { resetCategoryState(it) }
            .copy(isSortVisible = false)
    }

    private companion object {

        fun resetCategoryState(categoryState: TraderCategoryState) = TraderCategoryState()
    }
}
