package com.garmetor.uikit.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.garmetor.uikit.theme.AppTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh as materialPullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState as materialRememberPullToRefreshState

private const val DRAG_MULTIPLIER = 0.5f
val PositionalThreshold: Dp = 32.dp

/**
 * A composable that provides a pull to refresh UI pattern.
 *
 * This composable applies pullToRefresh to provided content.
 *
 * This composable also provides a loading indicator that appears when the refreshing state
 * is set to true. It transforms over pointer input and animates the visibility of the indicator.
 *
 * @param isRefreshing whether the content is currently refreshing.
 * @param onRefresh callback triggered when release triggers a refresh. Implementors should
 * update isRefreshing to true asynchronously when receiving this callback.
 * @param modifier the modifier to be applied to the composable.
 * @param state the state of the pull to refresh composable.
 * @param threshold the distance by which the content is offset when fully pulled.
 * @param contentAlignment the alignment of the children inside the box.
 * @param indicator the composable to be used as the loading indicator.
 * @param content the content to be displayed.
 */
@Composable
fun PullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    threshold: Dp = PositionalThreshold,
    contentAlignment: Alignment = Alignment.TopStart,
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshIndicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    },
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.pullToRefresh(isRefreshing, state, threshold = threshold, onRefresh = onRefresh), contentAlignment = contentAlignment) {
        Box(Modifier.pullToRefreshContentOffset(state, threshold), contentAlignment = Alignment.TopStart) {
            content()
        }

        // Placed after the content so the indicator draws above it.
        indicator()
    }
}

@Composable
fun PullToRefreshIndicator(
    state: PullToRefreshState,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 3.dp,
    size: Dp = 24.dp,
    color: Color = AppTheme.colors.contentAccent,
) {
    var infiniteRepeatableAngle by remember { mutableFloatStateOf(0f) }

    // A rotation that completes a full circle every 800ms
    LaunchedEffect(isRefreshing) {
        if (isRefreshing) {
            // Starts from the current angle, so each refresh continues from where the last spin
            // stopped. When isRefreshing turns false the effect is cancelled and the angle stays
            // at its last value.
            animate(
                infiniteRepeatableAngle + 0f,
                infiniteRepeatableAngle + 360f,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = 800, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) { value, _ ->
                infiniteRepeatableAngle = value
            }
        }
    }

    // Clamped so that scale and alpha stay within 0..1 even when the pull goes past the threshold.
    val coercedProgress = state.distanceFraction.coerceIn(0f, 1f)
    // Uses the uncoerced fraction, so pulling past the threshold keeps turning the ring. At
    // fraction 0.5 the pull adds 90° to the spinner angle.
    val rotation = state.distanceFraction * 180 + infiniteRepeatableAngle
    val scale = LinearOutSlowInEasing.transform(coercedProgress)

    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                // Alpha follows the pull, so the indicator cannot be seen when nothing is pulled.
                alpha = coercedProgress
            }
            .drawBehind {
                withTransform({
                    rotate(rotation, this@drawBehind.center)
                }) {
                    // The gradient runs from transparent to the colour around the full circle,
                    // which shows the ring as a fading tail.
                    val brush = Brush.sweepGradient(colors = listOf(Color.Transparent, color))
                    val strokeWidthPx = strokeWidth.toPx()
                    // The arc is inset by half the stroke so the stroke stays inside the box. A
                    // 24dp box with a 3dp stroke gives a 21dp arc placed at 1.5dp.
                    val halfStroke = strokeWidthPx / 2f
                    drawArc(
                        brush = brush,
                        startAngle = 0f,
                        sweepAngle = 360f,
                        useCenter = false,
                        topLeft = Offset(halfStroke, halfStroke),
                        size = Size(this.size.width - strokeWidthPx, this.size.height - strokeWidthPx),
                        style = Stroke(width = strokeWidthPx)
                    )
                }
            }
            .size(size),
    )
}

fun Modifier.pullToRefresh(
    isRefreshing: Boolean,
    state: PullToRefreshState,
    enabled: Boolean = true,
    threshold: Dp = PositionalThreshold,
    onRefresh: () -> Unit
): Modifier {
    return materialPullToRefresh(
        isRefreshing = isRefreshing,
        state = state,
        enabled = enabled,
        threshold = threshold,
        onRefresh = onRefresh,
    )
}

@Composable
fun Modifier.pullToRefreshContentOffset(
    state: PullToRefreshState,
    threshold: Dp = PositionalThreshold,
): Modifier {

    // Moves the content down in proportion to the pulled distance
    val offset = remember<Density.() -> IntOffset>(
        state,
        threshold,
    ) {
        {
            // The lambda is read when the content is placed, so a change in distanceFraction moves
            // the content without recomposing it. Example: fraction 0.5 with a 32dp threshold at
            // density 2 gives 64px * 0.5 = 32px down. Fractions of a pixel are dropped.
            IntOffset(0, (state.distanceFraction * threshold.roundToPx()).toInt())
        }
    }

    return this.then(Modifier.offset(offset))
}

@Composable
fun rememberPullToRefreshState(): PullToRefreshState {
    // Material's state, saved so that it outlives configuration changes.
    return materialRememberPullToRefreshState()
}
