/*
 * Clamping helpers, plus a timeout wrapper that turns a timeout for the given token into null.
 */
package app.util3

import androidx.glance.session.TimeoutCancellationException
import app.coroutine.state.Coroutines
import app.tasks.TimedTask
import app.tokens.TimeoutToken

fun Float.clampFloat(min: Float, max: Float): Float {
    // min is tested first, so when min exceeds max, a value below min returns min.
    if (this < min) return min
    if (this > max) return max
    return this
}

fun Int.clampInt(min: Int, max: Int): Int {
    if (this < min) return min
    if (this > max) return max
    return this
}

suspend fun runWithTimeoutOrNull(task: TimedTask, token: TimeoutToken): Any? {
    return try {
        Coroutines.scoped {
            task.runFor(token)
        }
    } catch (e: TimeoutCancellationException) {
        // Only a timeout raised for this token is swallowed.
        if (e.b != token.hashCode()) throw e
        null
    }
}
