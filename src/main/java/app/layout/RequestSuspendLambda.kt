/*
 * Launches branch 0 of MultiStepSuspendLambda and then waits on releaseScope.e(). If the press job
 * has finished, an end value is sent for the stored press: g1.o_2 when released and g1.m_2
 * otherwise. If the job is still running, it is cancelled and joined, and on release a fresh press
 * and g1.o_2 are sent back to back.
 */
package app.layout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * Starts the press emission, waits for the gesture to finish and then emits the matching
 * end interaction.
 */
class RequestSuspendLambda(
    val releaseScope: e1.f1_2,
    val pressPosition: Long,
    val interactionSource: g1.l,
    val node: PressableNode
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pressJob = scope.launch(block = MultiStepSuspendLambda(node, pressPosition, interactionSource, 0))
        val released = releaseScope.e()
        if (!pressJob.isActive) {
            val press = node.currentPress
            if (press != null) {
                val end: g1.k_2 = if (released) g1.o_2(press) else g1.m_2(press)
                interactionSource.a(end)
            }
        } else {
            pressJob.cancelAndJoin()
            if (released) {
                val press = g1.n_2(pressPosition)
                val release = g1.o_2(press)
                interactionSource.a(press)
                interactionSource.a(release)
            }
        }
        // Cleared once either outcome has been handled.
        node.currentPress = null
    }
}
