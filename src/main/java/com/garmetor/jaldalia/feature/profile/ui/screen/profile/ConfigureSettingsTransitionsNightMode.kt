/*
 * Returns a copy of the view state whose nightModeName is the given mode's displayValue, keeping
 * every other field unchanged.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.common.feature.profile.ui.mapper.displayValue

private suspend fun configureSettingsTransitionsNightMode(
    state: ViewState,
    mode: NightMode
): ViewState {
    return state.copy(
        nightModeName = mode.displayValue
    )
}
