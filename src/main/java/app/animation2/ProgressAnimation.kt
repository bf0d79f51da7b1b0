/*
 * Swings a float Animatable slightly to the opposite side of its target, springs it onto a target
 * derived from index, then sets the open flag.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

suspend fun progressAnimation(
    index: Int,
    listAnimatable: Animatable<Float, AnimationVector1D>,
    open: MutableState<Boolean>
) {
    // Float arithmetic throughout: index 0 gives 1.0, index 1 gives about 0.33 and index 2 gives
    // about -0.33.
    val target = 1.0f - (index * 2.0f / 3)
    // Swing slightly past the start before settling on the target
    val origin = -target / 10

    listAnimatable.animateTo(
        targetValue = origin,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessLow
        )
    )
    listAnimatable.animateTo(
        targetValue = target,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioNoBouncy,
            stiffness = Spring.StiffnessLow
        )
    )
    // The flag is set only after both animations have finished.
    open.value = true
}
