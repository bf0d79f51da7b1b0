/*
 * Lists what the settings screen hands to the flow engine: where to go after a submit, or which
 * banner action the user chose.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings

import androidx.compose.runtime.Immutable

@Immutable
sealed interface SettingsResult {
    @Immutable
    data object SetUsername : SettingsResult

    @Immutable
    data object Verification : SettingsResult

    @Immutable
    data object TopUpBalance : SettingsResult

    @Immutable
    data object Profile : SettingsResult

    @Immutable
    data object Dashboard : SettingsResult
}
