/*
 * Reducer that writes the edited volume text into copyingConfig by copying both the state and its
 * configuration, changing nothing else.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import androidx.compose.ui.text.input.TextFieldValue

internal object ChangeVolumeReducer : suspend (ViewState, TextFieldValue) -> ViewState {
	override suspend fun invoke(
		state: ViewState,
		result: TextFieldValue
	): ViewState {
		return state.copy(
			copyingConfig = state.copyingConfig.copy(
				volume = result
			)
		)
	}
}
