/*
 * Reducer that marks the period selector as closed by copying the state with isPeriodActive set to
 * false.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

internal object TraderListViewModelConfigurePeriodTransitions5_1 :
    suspend (ViewState, Unit) -> ViewState {
    public override suspend operator fun invoke(state: ViewState, unit: Unit): ViewState =
            state.copy(
        isPeriodActive = false,
    )
}
