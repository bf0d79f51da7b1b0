package com.garmetor.jaldalia.feature.profile.routing.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.uikit.theme.AppTheme

/**
 * The theme's colours for a gain: a verified card, a positive profit, a green trade. They are read
 * from the theme given, so they can only be read during composition.
 */
object HashCombiner {
    @Composable
    fun positiveColor(theme: AppTheme): Color = theme.colors.contentPositive

    @Composable
    fun greenColor(theme: AppTheme): Color = theme.colors.contentPositive
}
