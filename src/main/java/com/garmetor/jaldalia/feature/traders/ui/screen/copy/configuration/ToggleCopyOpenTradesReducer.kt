/*
 * Reducer that inverts copyOpenedTrades on each call; the Unit result carries no data, so two
 * calls bring back the original value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

internal object ToggleCopyOpenTradesReducer : suspend (ViewState, Unit) -> ViewState {
	override suspend fun invoke(
		state: ViewState,
		result: Unit
	): ViewState {
		return state.copy(
			copyingConfig = state.copyingConfig.copy(
				copyOpenedTrades = state.copyingConfig.copyOpenedTrades.not()
			)
		)
	}
}
