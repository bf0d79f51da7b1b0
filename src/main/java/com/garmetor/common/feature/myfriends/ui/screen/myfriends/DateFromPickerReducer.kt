/*
 * Opens the dialog with the DateFrom picker type, ignoring its Unit argument.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object DateFromPickerReducer {

    fun reduce(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            datePickerType = ViewState.DatePickerType.DateFrom,
            showDialog = true,
        )
    }
}
