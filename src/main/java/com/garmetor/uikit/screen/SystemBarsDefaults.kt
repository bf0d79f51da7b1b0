package com.garmetor.uikit.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmetor.uikit.theme.AppTheme

public object SystemBarsDefaults {

    /**
     * Status bar icon color is set automatically by the current theme.
     */
    public val statusBarUseDarkIcons: Boolean
        /**
         * Reads AppTheme.colors, so it works only inside composition; a light theme gives dark
         * icons to contrast with the light background.
         */
        @Composable
        get() = AppTheme.colors.isLight

    /**
     * Status bar Color is transparent by default.
     */
    public val statusBarColor: Color
        @Composable
        get() = Color.Transparent

    /**
     * Navigation bar icon color is set automatically by the current theme.
     */
    public val navigationBarUseDarkIcons: Boolean
        /**
         * Tracks the same theme flag as the status bar, so both bars switch icon tone together.
         */
        @Composable
        get() = AppTheme.colors.isLight

    /**
     * Navigation bar color is transparent by default.
     */
    public val navigationBarColor: Color
        @Composable
        get() = Color.Transparent

}
