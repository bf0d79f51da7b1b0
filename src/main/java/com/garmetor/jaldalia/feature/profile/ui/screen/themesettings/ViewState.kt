/*
 * Screen state: the mode groups (Day with Night, Auto alone), the stored mode, which is null until
 * settings emit one, and whether input is accepted.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.themesettings

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.settings.domain.entity.NightMode

@Immutable
internal data class ViewState(
    val modeGroups: List<List<NightMode>> = listOf(
        listOf(NightMode.Day, NightMode.Night),
        listOf(NightMode.Auto),
    ),
    val selected: NightMode? = null,
    val listenersEnabled: Boolean = true,
)
