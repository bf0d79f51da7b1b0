/*
 * Maps a closed trade's color category to a theme content color. Because it reads AppTheme, it can
 * only be used inside a composition.
 */
package com.garmetor.jaldalia.feature.trade.ui.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.uikit.theme.AppTheme

@get:Composable
@get:JvmName("getColor")
public val ClosedTrade.Color.color: Color
    get() = when (this) {
        ClosedTrade.Color.Green -> AppTheme.colors.contentPositive
        ClosedTrade.Color.Red -> AppTheme.colors.contentNegative
        // Default falls back to the primary content color.
        ClosedTrade.Color.Default -> AppTheme.colors.contentPrimary
    }
