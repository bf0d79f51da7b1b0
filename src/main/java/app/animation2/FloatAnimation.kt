/*
 * Drives a float Animatable by state. States 0 and 1 overshoot to 1.5 and spring back to 1. States
 * 2 and 3 settle on 0 without bounce. Any other state animates to 0 with the default spec.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

suspend fun floatAnimation(
    state: Int,
    floatAnimation: Animatable<Float, AnimationVector1D>
) {
    when (state) {
        0, 1 -> {
            // The target is 1.5 either way; state 0 takes 100 ms and state 1 takes 250 ms.
            floatAnimation.animateTo(
                targetValue = if (state == 0) 1.5f else 1.5f,
                animationSpec = if (state == 0) tween(durationMillis = 100) else tween(
                    durationMillis = 250
                )
            )
            // This starts only after the overshoot ends, and the medium-bouncy spring oscillates
            // around 1 before settling.
            floatAnimation.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            )
        }
        2, 3 -> {
            floatAnimation.animateTo(
                targetValue = 0f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow
                )
            )
        }
        else -> {
            floatAnimation.animateTo(
                targetValue = 0f,
            )
        }
    }
}
