/*
 * Holds the per-size dimensions, shape and text style that Avatar reads; textStyle is a composable
 * lambda so typography is resolved inside composition.
 */
package com.garmetor.uikit.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Suppress("LongParameterList")
@Immutable
data class AvatarConfiguration(
    val size: Dp,
    val shape: Shape,
    val textStyle: @Composable () -> TextStyle,
    val placeholderIconSize: Dp,
    val statusIconBackgroundSize: Dp,
    val statusIconSize: Dp,
    val statusIconOffset: Dp,
)
