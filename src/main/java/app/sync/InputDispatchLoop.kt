/*
 * Reads events from the owner's queue in a loop and runs each streak of consecutive MoveEvents
 * inside one UserInput block on the gesture state. The event that ends a streak is then checked
 * for StopEvent.
 */
package app.sync

import b8.u_2
import app.layout.b1_2
import app.coroutine.state.b0_2
import app.coroutine.state.e0_2
import java.util.concurrent.CancellationException

class InputDispatchLoop(
    private val owner: ZalmeVikSettings
) : suspend (b0_2) -> Unit {
    override suspend fun invoke(scope: b0_2) {
        while (e0_2.s(scope)) {
            // If this first event is not a MoveEvent, the inner loop exits at once and only the
            // StopEvent check applies.
            var event: Any? = owner.events.l()
            try {
                owner.gestureState.K(b1_2.UserInput) {
                    // Apply move events until an event of another kind arrives.
                    while (true) {
                        val move = event as? MoveEvent ?: break
                        u_2.A(this, move.amount, 0L, move.anchor, 6)
                        event = owner.events.l()
                    }
                }
                // event now holds the first non-move event, so a StopEvent arriving after moves
                // still calls onStopped.
                if (event is StopEvent) {
                    owner.onStopped.invoke()
                }
            } catch (e: CancellationException) {
                // A cancelled gesture simply waits for the next event.
            }
        }
    }
}
