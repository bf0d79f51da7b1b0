/*
 * Draws a 24 dp trash icon from the uikit drawables, tinted with the theme's negative content
 * colour and labelled for accessibility.
 */
package com.garmetor.common.feature.profile.ui.screen.credential.editconfirmation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun renderTrashIcon() {
    // Modifier.size pins the icon to 24 dp whatever size the drawable itself declares.
    Icon(
        painter = painterResource(R.drawable.ic_trash_24),
        contentDescription = "trash icon",
        modifier = Modifier.size(24.dp),
        tint = AppTheme.colors.contentNegative
    )
}
