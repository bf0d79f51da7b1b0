package com.garmetor.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

/**
 * Negative values use the negative content colour, positive ones the positive content colour,
 * and zero falls back to default.
 */
@Composable
fun BigDecimal.profitColor(default: Color = AppTheme.colors.contentPrimary) = when (signum()) {
    -1 -> AppTheme.colors.contentNegative
    1 -> AppTheme.colors.contentPositive
    else -> default
}
