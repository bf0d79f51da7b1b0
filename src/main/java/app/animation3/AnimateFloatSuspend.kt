/*
 * Drives one animatable of an AnimatedBarState to a target with a tween; its suspend
 * (CoroutineScope) -> Unit type lets it be passed wherever such a block is expected.
 */
package app.animation3

import androidx.compose.animation.core.tween
import animation2.z_2
import kotlinx.coroutines.CoroutineScope

/** Animates one of the [AnimatedBarState] values; [variant] selects which one and how. */
class AnimateFloatSuspend(
    val state: AnimatedBarState,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Variants 0, 1 and 2 raise scale, alpha and offset to 1 over 75, 225 and 225 ms; any
        // other value shrinks scale back to 0 over 150 ms, and each call suspends until that
        // animation ends.
        when (variant) {
            0 -> state.scaleAnim.animateTo(
                1f,
                tween(75, easing = z_2.c)
            )

            1 -> state.alphaAnim.animateTo(
                1f,
                tween(225, easing = z_2.a)
            )

            2 -> state.offsetAnim.animateTo(
                1f,
                tween(225, easing = z_2.c)
            )

            else -> state.scaleAnim.animateTo(
                0f,
                tween(150, easing = z_2.c)
            )
        }
    }
}
