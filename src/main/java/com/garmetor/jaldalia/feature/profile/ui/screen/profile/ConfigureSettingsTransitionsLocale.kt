/*
 * Builds the next view state when the locale changes by storing the locale's display name.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.profile

import com.garmetor.core.ui.mapper.displayName
import com.garmetor.lib.multilanguage.entity.AppLocale

private suspend fun configureSettingsTransitionsLocale(
    state: ViewState,
    locale: AppLocale
): ViewState {
    // The data-class copy leaves every other state field as it was.
    return state.copy(
        localeName = locale.displayName()
    )
}
