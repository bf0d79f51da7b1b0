/*
 * Reducer that puts the given category into the view state as the selected one, leaving the page
 * index untouched.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

private class BuildMachineLambda5 : suspend (ViewState, TradersCategory) -> ViewState
{
    override suspend operator fun invoke(state: ViewState, selectedCategory: TradersCategory): ViewState
    {
        return state.copy(selectedCategory = selectedCategory)
    }
}
