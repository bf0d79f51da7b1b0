// Stand-in for com.google.accompanist:accompanist-placeholder (an AAR that no registry here serves):
// while visible, the element is covered by a shape in the placeholder colour, with a highlight (a
// shimmer band moving across it) drawn over; the cover fades in and out with the given specs.
package com.google.accompanist.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

interface PlaceholderHighlight {
    val animationSpec: InfiniteRepeatableSpec<Float>?

    fun brush(progress: Float, size: Size): Brush

    fun alpha(progress: Float): Float

    companion object
}

private class Shimmer(
    private val highlightColor: Color,
    override val animationSpec: InfiniteRepeatableSpec<Float>,
    private val progressForMaxAlpha: Float,
) : PlaceholderHighlight {
    override fun brush(progress: Float, size: Size): Brush {
        val width = size.width.coerceAtLeast(1f)
        val center = -width + progress * 3f * width
        return Brush.horizontalGradient(
            colors = listOf(highlightColor.copy(alpha = 0f), highlightColor, highlightColor.copy(alpha = 0f)),
            startX = center - width / 2,
            endX = center + width / 2,
        )
    }

    override fun alpha(progress: Float): Float = when {
        progress <= progressForMaxAlpha -> progress / progressForMaxAlpha
        else -> (1f - progress) / (1f - progressForMaxAlpha)
    }.coerceIn(0f, 1f)
}

fun PlaceholderHighlight.Companion.shimmer(
    highlightColor: Color,
    animationSpec: InfiniteRepeatableSpec<Float> = infiniteRepeatable(tween(durationMillis = 1700, delayMillis = 200), RepeatMode.Restart),
    progressForMaxAlpha: Float = 0.6f,
): PlaceholderHighlight = Shimmer(highlightColor, animationSpec, progressForMaxAlpha)

fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
    placeholderFadeTransitionSpec: Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { tween() },
    contentFadeTransitionSpec: Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { tween() },
): Modifier = composed {
    val placeholderAlpha by animateFloatAsState(if (visible) 1f else 0f, tween(), label = "placeholder")
    val contentAlpha = 1f - placeholderAlpha
    val progress = if (highlight?.animationSpec != null && visible) {
        val transition = rememberInfiniteTransition(label = "highlight")
        val value by transition.animateFloat(0f, 1f, highlight.animationSpec!!, label = "highlight")
        value
    } else {
        0f
    }
    drawWithContent {
        if (contentAlpha > 0f) {
            if (contentAlpha >= 1f) drawContent() else {
                drawContext.canvas.saveLayer(androidx.compose.ui.geometry.Rect(Offset.Zero, size), androidx.compose.ui.graphics.Paint().apply { alpha = contentAlpha })
                drawContent()
                drawContext.canvas.restore()
            }
        }
        if (placeholderAlpha > 0f) {
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, color, alpha = placeholderAlpha)
            if (highlight != null) {
                drawHighlight(outline, highlight.brush(progress, size), highlight.alpha(progress) * placeholderAlpha)
            }
        }
    }
}

private fun DrawScope.drawHighlight(outline: Outline, brush: Brush, alpha: Float) {
    drawOutline(outline, brush, alpha = alpha)
}
