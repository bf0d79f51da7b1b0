/*
 * Runs content under a Density that keeps the current pixel density but replaces the font scale,
 * so sp text scales by fontScale while dp sizes stay unchanged.
 */
package com.garmetor.uikit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun WithFontScale(
    fontScale: Float = 1f,
    content: @Composable () -> Unit,
) {
    val densityScale = LocalDensity.current.density

    // Rebuilt only when the surrounding density or the requested scale changes.
    val density = remember(densityScale, fontScale) {
        Density(densityScale, fontScale)
    }

    CompositionLocalProvider(LocalDensity provides density, content = content)
}
