/*
 * A stateless entry that shows the time zone screen, which is imported from this app's package
 * rather than the common one.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings.TimeZoneSettingsScreen

internal data object TimeZoneSettingsContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TimeZoneSettingsScreen()
    }
}
