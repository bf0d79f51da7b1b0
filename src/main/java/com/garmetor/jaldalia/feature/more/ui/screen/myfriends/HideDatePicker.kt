/*
 * Returns a copy of the state with the date picker closed, leaving the picker type unchanged; the
 * Unit argument is ignored.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import kotlin.Unit

internal fun hideDatePicker(state: ViewState, unit: Unit) = state.copy(
    showDatePicker = false,
)
