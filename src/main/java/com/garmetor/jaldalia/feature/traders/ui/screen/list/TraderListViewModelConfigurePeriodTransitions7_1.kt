/*
 * Reducer for a chosen period: it resets traders to initialTraderStates and sets isPeriodActive to
 * false. The period argument is not read, and selectedPeriod stays unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.Period

internal object TraderListViewModelConfigurePeriodTransitions7_1 :
    suspend (ViewState, Period) -> ViewState {
    public override suspend operator fun invoke(state: ViewState,
                                                period: Period): ViewState = state.copy(
        traders = initialTraderStates,
        isPeriodActive = false,
    )
}
