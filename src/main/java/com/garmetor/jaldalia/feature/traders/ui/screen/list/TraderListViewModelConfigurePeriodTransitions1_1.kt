/*
 * Reducer that returns a copy of the view state with selectedPeriod replaced by the given period;
 * all other fields carry over unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Period

internal object TraderListViewModelConfigurePeriodTransitions1_1 :
    suspend (ViewState, Period) -> ViewState {
    public override suspend operator fun invoke(state: ViewState, it: Period): ViewState =
            state.copy(
        selectedPeriod = it,
    )
}
