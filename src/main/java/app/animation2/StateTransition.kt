/*
 * Switches the content state and runs the matching color and float animations. The state is
 * written before any animation starts, so readers see the new state at once. Loading runs its two
 * animations in order and suspends until block has run. Error and Success launch their animations
 * as concurrent children of the receiver scope and return at once, with block running after the
 * color animation.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.stateTransition(
    state: MutableState<ContentState>,
    newState: ContentState,
    drainAnimation: Animatable<Color, AnimationVector4D>,
    errAnimation: Long,
    floatAnimation: Animatable<Float, AnimationVector1D>,
    block: () -> Unit,
    bgColor: Long,
    previousBgColor: Long
) {
    val previousState = state.value
    state.value = newState
    when (newState) {
        ContentState.Loading -> {
            drainAnimation.animateTo(
                targetValue = Color(errAnimation),
                animationSpec = tween(if (previousState == ContentState.Error) 500 else 0)
            )
            floatAnimation.animateTo(
                targetValue = 1f,
                animationSpec = tween(0)
            )
            block()
        }
        ContentState.Error -> {
            // A newer animateTo on the same Animatable cancels this one, and block is then
            // skipped.
            launch {
                delayedAnimation(
                    state = 1,
                    drainAnimation = drainAnimation,
                    err = previousBgColor,
                    block = block
                )
            }
            launch {
                floatAnimation(
                    state = 1,
                    floatAnimation = floatAnimation
                )
            }
        }
        ContentState.Success -> {
            launch {
                delayedAnimation(
                    state = 0,
                    drainAnimation = drainAnimation,
                    err = bgColor,
                    block = block
                )
            }
            launch {
                floatAnimation(
                    state = 0,
                    floatAnimation = floatAnimation
                )
            }
        }
    }
}
