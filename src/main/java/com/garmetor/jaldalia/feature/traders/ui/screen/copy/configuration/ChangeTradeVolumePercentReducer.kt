/*
 * Reducer that puts new trade volume percent text into the copying configuration and leaves every
 * other field of the state unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.ui.text.input.TextFieldValue

internal object ChangeTradeVolumePercentReducer : suspend (ViewState, TextFieldValue) -> ViewState {
	override suspend fun invoke(
		state: ViewState,
		result: TextFieldValue
	): ViewState {
		return state.copy(
			copyingConfig = state.copyingConfig.copy(
				tradeVolumePercent = result
			)
		)
	}
}
