/*
 * Reducer that returns a copy of the view state with only isFilterActive set to the given flag.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal object TraderListViewModelConfigureFilterTransitions1_1 :
    suspend (ViewState, Boolean) -> ViewState {
    public override suspend operator fun invoke(state: ViewState, it: Boolean):
            ViewState = state.copy(
        isFilterActive = it,
    )
}
