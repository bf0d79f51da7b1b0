/*
 * Opens the dialog with the DateTo picker type, ignoring its Unit argument.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

internal object DateToPickerReducer {

    fun reduce(state: ViewState, unit: Unit): ViewState {
        return state.copy(
            datePickerType = ViewState.DatePickerType.DateTo,
            showDialog = true,
        )
    }
}
