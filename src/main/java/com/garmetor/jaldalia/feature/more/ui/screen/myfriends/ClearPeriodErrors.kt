/*
 * Returns a copy of the state with the conditions hidden and every period error dropped; the Unit
 * argument is ignored.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import kotlin.Unit

internal fun clearPeriodErrors(state: ViewState, unit: Unit) = state.copy(
    isConditionsVisible = false,
    periodErrors = emptyList(),
)
