/*
 * Builds avatar status badges as composable BoxScope lambdas. Each one hands Avatar.StatusIcon its
 * badge drawable, an accessibility description, a warning tint and a surface-layer background. It
 * also passes along the receiving BoxScope and the caller's AvatarConfiguration unchanged.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.garmetor.uikit.R
import com.garmetor.uikit.component.Avatar
import com.garmetor.uikit.component.AvatarConfiguration
import com.garmetor.uikit.theme.AppTheme

// Avatar status badge showing a clock icon.
internal val ClockStatusIcon: @Composable BoxScope.(AvatarConfiguration) -> Unit = clock@{ configuration ->
    with(Avatar) {
        // Inside with(Avatar), plain this means Avatar, so the labelled this@clock is needed to
        // pass the BoxScope receiver.
        StatusIcon(
            this@clock,
            R.drawable.ic_clock_circle_bold_24,
            "clock icon",
            AppTheme.colors.contentWarning,
            AppTheme.colors.surfaceLayer1,
            configuration,
        )
    }
}

// Avatar status badge showing a pause icon.
internal val PauseStatusIcon: @Composable BoxScope.(AvatarConfiguration) -> Unit = pause@{ configuration ->
    with(Avatar) {
        // This matches the clock badge except for the drawable and description; this@pause again
        // selects the BoxScope receiver.
        StatusIcon(
            this@pause,
            R.drawable.ic_pause_24,
            "pause icon",
            AppTheme.colors.contentWarning,
            AppTheme.colors.surfaceLayer1,
            configuration,
        )
    }
}
