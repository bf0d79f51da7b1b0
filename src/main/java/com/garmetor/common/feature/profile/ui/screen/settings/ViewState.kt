/*
 * Holds what the settings screen renders. SettingsViewModel only ever fills settings, so the other
 * fields keep their defaults there.
 */
package com.garmetor.common.feature.profile.ui.screen.settings

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.settings.domain.entity.Settings

@Immutable
data class ViewState(
    val settings: Map<Settings.Category, List<Settings>> = emptyMap(),
    val ttsEnabled: Boolean? = null,
    val accountSettingsAvailable: Boolean = false,
)
