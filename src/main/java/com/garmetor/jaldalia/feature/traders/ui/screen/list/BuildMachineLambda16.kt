/*
 * Reduces a page index and an optional category into the view state, setting the selected page and
 * choosing which category stays selected.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal class BuildMachineLambda16 : suspend (ViewState, Pair<Int, TradersCategory?>) -> ViewState {

    override suspend operator fun invoke(preViewState: ViewState, reduction: Pair<Int, TradersCategory?>): ViewState {
        val (pageIndex, category) = reduction

        // A given category wins; with none, page 0 resets to InvestorsCount and any other page
        // keeps the prior selection.
        val selectedCategory = category ?: if (pageIndex == 0) TradersCategory.InvestorsCount else preViewState.selectedCategory
        return preViewState.copy(
                selectedPageIndex = pageIndex,
                selectedCategory = selectedCategory,
        )
    }
}
