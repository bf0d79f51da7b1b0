/*
 * Shows an animated shimmer placeholder in place of content while visible is true. The public
 * modifier wraps a composable helper in composed so it can read theme colours, and the helper
 * configures the accompanist placeholder.
 */
package com.garmetor.uikit.compose

import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.garmetor.uikit.theme.AppTheme

@Composable
private fun Modifier.applyShimmerPlaceholder(visible: Boolean, shape: Shape): Modifier {
    // The base colour is the second value of the first gradientSkeleton pair, and the highlight is
    // the second value of the last pair. Default tweens fade both placeholder and content.
    return placeholder(
        visible = visible,
        color = AppTheme.colors.gradientSkeleton.first().second,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer(
            highlightColor = AppTheme.colors.gradientSkeleton.last().second,
        ),
        placeholderFadeTransitionSpec = { tween() },
        contentFadeTransitionSpec = { tween() },
    )
}

fun Modifier.shimmer(
    visible: Boolean,
    shape: Shape = RoundedCornerShape(16.dp)
): Modifier = composed {
    applyShimmerPlaceholder(visible, shape)
}
