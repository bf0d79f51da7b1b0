/*
 * A stateless entry that shows the settings screen limited to two categories, Trading then
 * Copying, in that list order.
 */
package com.garmetor.jaldalia.feature.profile.routing

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.profile.ui.screen.settings.SettingsScreen
import com.garmetor.common.feature.settings.domain.entity.Settings

internal data object SettingsContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SettingsScreen(categories = listOf(Settings.Category.Trading, Settings.Category.Copying))
    }
}
