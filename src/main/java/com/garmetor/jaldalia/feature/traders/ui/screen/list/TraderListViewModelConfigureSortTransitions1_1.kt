/*
 * Reducer that returns a copy of the view state with selectedSort replaced by the given sort; all
 * other fields carry over unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Sort

internal object TraderListViewModelConfigureSortTransitions1_1 : suspend (ViewState, Sort) ->
        ViewState {
    public override suspend operator fun invoke(state: ViewState, it: Sort): ViewState =
            state.copy(
        selectedSort = it,
    )
}
