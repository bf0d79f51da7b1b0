/*
 * Opens the date picker for the end date by setting DateTo as its type; the Unit argument is
 * ignored.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import kotlin.Unit

internal fun showDatePickerTo(state: ViewState, unit: Unit) = state.copy(
    datePickerType = ViewState.DatePickerType.DateTo,
    showDatePicker = true,
)
