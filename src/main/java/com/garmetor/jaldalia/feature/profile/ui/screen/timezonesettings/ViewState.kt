/*
 * Holds the time zone mode selector and its category. Both stay null until the view model finds
 * that selector in the settings.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.timezonesettings

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Settings

@Immutable
data class ViewState(
    val category: Settings.Category? = null,
    val setting: Selector? = null,
)
