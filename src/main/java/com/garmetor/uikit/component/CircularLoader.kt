/*
 * Draws a spinning ring whose sweep gradient fades from transparent to a color, and an overlay
 * variant that centers that ring over a translucent backdrop. An infinite transition drives an
 * angle from 0 to 360, which the draw phase reads to rotate the ring, so only drawing reruns each
 * frame. The ring is sized as a fraction of the Box, which is at least size by size.
 */
package com.garmetor.uikit.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmetor.uikit.theme.AppTheme
import com.garmetor.uikit.touch.disableClickThrough

@Composable
fun CircularLoader(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 8.dp,
    size: Dp = 48.dp,
    color: Color = AppTheme.colors.contentAccent,
) {
    val gradientColors = listOf(Color.Transparent, color)
    val infiniteTransition = rememberInfiniteTransition()
    // Linear easing with restart gives a constant spin of one turn every animationDuration
    // milliseconds.
    val angle = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(animationDuration, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "loading transition",
    )

    Box(
        modifier.defaultMinSize(size, size).drawBehind {
            rotate(angle.value) {
                val brush = Brush.sweepGradient(gradientColors)
                val offsetStrokeWidth = strokeWidth.toPx()
                val currentSize = this.size.width to this.size.height

                // The arc box takes up circleFraction of the area and is inset by half a stroke,
                // so the centered stroke stays inside it. With 48 px and an 8 px stroke, left is
                // (12 + 8) / 2 = 10 and the size is 36 - 8 = 28, so the ring spans 6 to 42 around
                // center 24.
                val topLeft =
                    currentSize.let { (width, height) ->
                        val left = (width * (1 - circleFraction)) + offsetStrokeWidth
                        val top = (height * (1 - circleFraction)) + offsetStrokeWidth

                        Offset(left / 2f, top / 2f)
                    }
                val adjustedSize = currentSize.let { (width, height) ->
                    val xOffset = width * circleFraction
                    val yOffset = height * circleFraction

                    Size(xOffset - offsetStrokeWidth, yOffset - offsetStrokeWidth)
                }

                drawArc(
                    brush = brush,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = topLeft,
                    size = adjustedSize,
                    style = Stroke(width = offsetStrokeWidth),
                )
            }
        },
    )
}

@Composable
fun CircularLoaderWithOverlay(
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 8.dp,
    size: Dp = 48.dp,
) {
    // The modifier sets the overlay's bounds, while the inner loader keeps its default color and
    // its own minimum size.
    Box(
        modifier
            .disableClickThrough()
            .background(AppTheme.colors.surfaceBackground.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center,
    ) {
        CircularLoader(strokeWidth = strokeWidth, size = size)
    }
}

/**
 * Milliseconds per full turn.
 */
private const val animationDuration = 800
/**
 * Share of the Box's width and height used by the ring's outer box before the stroke inset.
 */
private const val circleFraction = 0.75f
