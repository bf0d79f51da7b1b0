package com.garmetor.jaldalia.feature.trade.ui.mapper

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.trade.domain.entity.ClosedTrade
import com.garmetor.uikit.theme.AppTheme

/**
 * Reads the current theme, so this works only during composition.
 */
@get:Composable
@get:JvmName("getColor")
public val ClosedTrade.Color.color: Long
    get() = when (this) {
        ClosedTrade.Color.Green -> AppTheme.colors.foreground.component.greenColor
        ClosedTrade.Color.Red -> AppTheme.colors.foreground.component.redColor
        ClosedTrade.Color.Default -> AppTheme.colors.foreground.component.default
    }
