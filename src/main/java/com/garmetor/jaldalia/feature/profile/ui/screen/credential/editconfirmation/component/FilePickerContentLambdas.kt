/*
 * Holds two composable slot lambdas as fixed values on an object. Each caller gets the same
 * instance every time, rather than building a new lambda at each call site.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.R as UiKitResources
import com.garmetor.uikit.theme.AppTheme

internal object FilePickerContentLambdas {
    // Slot content that renders nothing
    val lambda1: @Composable () -> Unit =
    @Composable {
    }

    /**
     * Draws a 24dp trash icon. The tint is read from AppTheme when the icon is composed, so it
     * follows the current theme's negative content color.
     */
    val lambda2: @Composable () -> Unit =
    @Composable {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(UiKitResources.drawable.ic_trash_24),
            contentDescription = "trash icon",
            tint = AppTheme.colors.contentNegative
        )
    }
}
