/*
 * Holds the screen's only state, the confirmation flag, which starts false.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import androidx.compose.runtime.Immutable

@Immutable
data class ViewState(
        val deletionConfirmationToggled: Boolean = false,
)
