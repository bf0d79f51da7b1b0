package com.garmetor.jaldalia.feature.trade.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garmetor.uikit.component.ButtonScope
import com.garmetor.uikit.theme.AppTheme

/**
 * Minus is an en dash, not a hyphen, and uses the same color and style as plusSign.
 */
@Composable
private fun ButtonScope.minusSign() = Text(
    text = "–",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)

@Composable
private fun ButtonScope.plusSign() = Text(
    text = "+",
    color = AppTheme.colors.contentSecondary,
    style = AppTheme.typography.subhead1
)
