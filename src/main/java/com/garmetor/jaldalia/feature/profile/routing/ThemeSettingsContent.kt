/*
 * A stateless composable entry that shows the theme settings screen with no arguments.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.themesettings.ThemeSettingsScreen

internal data object ThemeSettingsContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ThemeSettingsScreen()
    }
}
