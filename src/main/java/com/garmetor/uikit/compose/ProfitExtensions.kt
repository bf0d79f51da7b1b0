package com.garmetor.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.google.firebase.remoteconfig.c
import com.garmetor.jaldalia.feature.profile.routing.di.HashCombiner
import com.garmetor.uikit.theme.AppTheme
import java.math.BigDecimal

/**
 * Negative values use the c.x colour, positive ones the HashCombiner colour, and zero falls back
 * to default.
 */
@Composable
fun BigDecimal.profitColor(default: Color = AppTheme.colors.contentPrimary) = when (signum()) {
    -1 -> c.x(AppTheme, currentComposer, 6)
    1 -> HashCombiner.positiveColor(AppTheme, currentComposer, 6)
    else -> default
}
