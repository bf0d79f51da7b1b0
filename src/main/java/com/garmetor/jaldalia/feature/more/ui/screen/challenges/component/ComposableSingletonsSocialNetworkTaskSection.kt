/*
 * Keeps one caption lambda in an object, so a single instance is reused. It draws the translated
 * string with material3 Text, using the theme's caption1 style and quaternary content colour
 * rather than the kit's own Text.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

/**
 * Caption with the "social networks" label.
 */
internal object ComposableSingletonsSocialNetworkTaskSection {
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.socialNetworks),
            style = AppTheme.typography.caption1,
            color = AppTheme.colors.contentQuaternary,
        )
    }
}
