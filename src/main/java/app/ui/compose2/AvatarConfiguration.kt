/*
 * Holds the sizes, shape and composable text style for drawing an avatar, including the size and
 * offset of a status icon badge.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class AvatarConfiguration(
    val size: Dp,
    val shape: Shape,
    val textStyle: @Composable () -> TextStyle,
    val placeholderIconSize: Dp,
    val statusIconBackgroundSize: Dp,
    val statusIconSize: Dp,
    val statusIconOffset: Dp
)
