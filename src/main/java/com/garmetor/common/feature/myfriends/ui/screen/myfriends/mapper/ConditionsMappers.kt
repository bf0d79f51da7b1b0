/*
 * Maps each AccessParameters.Status to a drawable id and a theme color for a tinted icon; both
 * getters are composable, so read them only during composition.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends.mapper

import androidx.compose.runtime.Composable
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

internal val AccessParameters.Status.icon
    @Composable
    get() = when (this) {
        AccessParameters.Status.Ready -> R.drawable.ic_checkmark_24
        // This drawable comes from the feature's own R, not the imported uikit R.
        AccessParameters.Status.NotReady -> com.garmetor.common.feature.myfriends.ui.R.drawable.ic_radio_off_24
    }

internal val AccessParameters.Status.tint
    @Composable
    get() = when (this) {
        AccessParameters.Status.Ready -> AppTheme.colors.contentAccent
        AccessParameters.Status.NotReady -> AppTheme.colors.contentQuaternary
    }
