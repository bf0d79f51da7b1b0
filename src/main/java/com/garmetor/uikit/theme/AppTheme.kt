package com.garmetor.uikit.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

val LocalAppColors = staticCompositionLocalOf { LightAppColors }

val LocalAppTypography = staticCompositionLocalOf { AppTypography() }

/**
 * The app's theme values as the composition below [AppTheme] provides them.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current
}

/**
 * Provides the dark or the light palette, the typography and [layoutDirection] to [content], and
 * a material theme of the same colours for the material components inside.
 */
@Composable
fun AppTheme(
    isSystemInDarkTheme: Boolean = isSystemInDarkTheme(),
    layoutDirection: LayoutDirection = LocalLayoutDirection.current,
    content: @Composable () -> Unit,
) {
    val colors = if (isSystemInDarkTheme) DarkAppColors else LightAppColors
    val typography = AppTypography()
    val scheme = if (isSystemInDarkTheme) darkColorScheme() else lightColorScheme()
    MaterialTheme(
        colorScheme = scheme.copy(
            primary = colors.contentAccent,
            background = colors.surfaceBackground,
            surface = colors.surfaceLayer1,
            error = colors.contentNegative,
            onBackground = colors.contentPrimary,
            onSurface = colors.contentPrimary,
        ),
    ) {
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalAppTypography provides typography,
            LocalLayoutDirection provides layoutDirection,
            LocalContentColor provides colors.contentPrimary,
            LocalTextStyle provides typography.body1,
            content = content,
        )
    }
}

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    AppTheme(isSystemInDarkTheme = darkTheme, content = content)
}
