/*
 * Maps a domain trade colour to a theme colour; being @Composable, it can only be called during
 * composition, where AppTheme.colors is read.
 */
package com.garmetor.jaldalia.feature.traders.ui.mappers

import androidx.compose.runtime.Composable

import androidx.compose.ui.graphics.Color
import com.garmetor.jaldalia.feature.traders.domain.entity.TradeColor
import com.garmetor.uikit.theme.AppTheme

@Composable
internal fun getColor(color: TradeColor): Color {
    // The when has no else branch, so any new TradeColor value needs a case here before the code
    // compiles.
    return when (color) {
        TradeColor.Green -> AppTheme.colors.contentPositive
        TradeColor.Red -> AppTheme.colors.contentNegative
        TradeColor.Blue -> AppTheme.colors.contentAccent
    }
}
