/*
 * Opens the date picker for the start date by setting DateFrom as its type; the Unit argument is
 * ignored.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import kotlin.Unit

internal fun showDatePickerFrom(state: ViewState, unit: Unit) = state.copy(
    datePickerType = ViewState.DatePickerType.DateFrom,
    showDatePicker = true,
)
