/*
 * Holds the screen state: whether deletion confirmation is toggled, which is off by default.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile

import androidx.compose.runtime.Immutable

@Immutable
internal data class ViewState(
    val deletionConfirmationToggled: Boolean = false
)
