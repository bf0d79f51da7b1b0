/*
 * Holds a reusable composable that draws the localized social networks heading in the caption1
 * style and the quaternary content colour. As a top-level value, callers pass one shared lambda
 * instead of building a new one.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garmetor.core.translations.R
import com.garmetor.uikit.theme.AppTheme

internal val socialNetworksTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.socialNetworks),
        style = AppTheme.typography.caption1,
        color = AppTheme.colors.contentQuaternary,
    )
}
