/*
 * Holds one bar's geometry, three animatables that all start at 0, and two Compose state flags,
 * and sequences the bar's animation in runAnimation, with fadeState acting as the gate between its
 * two phases.
 */
package app.animation3

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

class AnimatedBarState(
    var startPoint: u2.a_2?,
    val size: Float,
    val clipped: Boolean
) {
    var startSize: Float? = null
    var endPoint: u2.a_2? = null
    val scaleAnim = Animatable(0f)
    val alphaAnim = Animatable(0f)
    val offsetAnim = Animatable(0f)
    /**
     * Created with no parent job, so it completes only when something calls complete() on it;
     * until then runAnimation stays suspended between the phases.
     */
    val fadeState = CompletableDeferred<Unit>(null)
    val isVisibleState: MutableState<Boolean> = mutableStateOf(false)
    val isActiveState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Runs the opening phase, marks the state visible, waits until [fadeState]
     * completes and then runs the closing phase.
     */
    suspend fun runAnimation() {
        // coroutineScope returns only after the block and any children it launches finish, so the
        // visible flag flips after the opening phase ends.
        coroutineScope(AnimationPhase(this, 0))
        isVisibleState.value = true
        fadeState.await()
        coroutineScope(AnimationPhase(this, 1))
    }
}
