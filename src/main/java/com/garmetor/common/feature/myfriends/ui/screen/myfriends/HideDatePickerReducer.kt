/*
 * Hides the dialog by clearing showDialog; datePickerType keeps its last value.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object HideDatePickerReducer {

    fun reduce(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            showDialog = false,
        )
    }
}
