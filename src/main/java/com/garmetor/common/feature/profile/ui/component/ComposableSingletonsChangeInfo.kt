/*
 * Holds a shared composable lambda that draws the right-arrow icon tinted with the secondary
 * content color.
 */
package com.garmetor.common.feature.profile.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

/**
 * The String argument is ignored, so every call draws the same icon.
 */
@Suppress("ktlint")
internal val changeInfoArrowIcon: @Composable (String) -> Unit =
    {
        Icon(
            painterResource(R.drawable.ic_arrow_right_20),
            contentDescription = null,
            tint = AppTheme.colors.contentSecondary,
        )
    }
