/*
 * Holds the screen state: night modes grouped as Day with Night, then Auto alone; the selected
 * mode, which is null until known; and whether input is enabled.
 */
package com.garmetor.common.feature.profile.ui.screen.themesettings

import androidx.compose.runtime.Immutable

import com.garmetor.common.feature.settings.domain.entity.NightMode

@Immutable
data class ViewState(
    val modeGroups: List<List<NightMode>> = listOf(
        listOf(NightMode.Day, NightMode.Night), listOf(NightMode.Auto)),
    val selected: NightMode? = null,
    val listenersEnabled: Boolean = true,
)
