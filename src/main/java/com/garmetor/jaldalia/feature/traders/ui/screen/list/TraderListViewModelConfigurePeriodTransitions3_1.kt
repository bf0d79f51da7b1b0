/*
 * Reducer that marks the period selector as open by copying the state with isPeriodActive set to
 * true.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal object TraderListViewModelConfigurePeriodTransitions3_1 :
    suspend (ViewState, Unit) -> ViewState {
    public override suspend operator fun invoke(state: ViewState, unit: Unit): ViewState =
            state.copy(
        isPeriodActive = true,
    )
}
