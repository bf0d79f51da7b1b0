/*
 * Animates a color to the given ARGB value, over 300 ms for state 0 or 500 ms for any other state,
 * then runs the callback.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color

suspend fun delayedAnimation(
    state: Int,
    drainAnimation: Animatable<Color, AnimationVector4D>,
    targetColor: Long,
    block: () -> Unit,
) {
    when (state) {
        0 -> drainAnimation.animateTo(
            targetValue = Color(targetColor),
            animationSpec = tween(durationMillis = 300)
        )
        else -> drainAnimation.animateTo(
            targetValue = Color(targetColor),
            animationSpec = tween(durationMillis = 500)
        )
    }
    // This line is reached only when animateTo finishes. A cancelled animation throws instead, so
    // block is skipped.
    block()
}
