/*
 * Provides the clear (close) icon for the message text field, drawn in the theme's tertiary
 * content color.
 */
package com.garmetor.common.feature.chats.ui.screen.room.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.garmetor.uikit.R
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun clearIconFieldContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = "clear icon",
        tint = AppTheme.colors.contentTertiary,
    )
}

/**
 * Draws the same icon, with the same description and tint, as clearIconFieldContent.
 */
@Composable
private fun clearIconContent() {
    Icon(
        painter = painterResource(R.drawable.ic_close_24),
        contentDescription = "clear icon",
        tint = AppTheme.colors.contentTertiary,
    )
}
