package app.sync

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.gestures.awaitNextPointerEvent

/**
 * Mode 0 waits for the pointer to go up or be cancelled and returns that
 * change. Any other mode consumes every pointer change until the scope is
 * cancelled.
 */
class FrameSyncLoop(
    val mode: Int,
) {

    val block: suspend AwaitPointerEventScope.() -> Any? = {
        if (mode == 0) {
            // Returns null if the gesture is cancelled.
            waitForUpOrCancellation(PointerEventPass.Main)
        } else {
            // Never returns normally; it ends only through cancellation.
            while (true) {
                val event = awaitNextPointerEvent()
                for (change in event.changes) {
                    change.consume()
                }
            }
        }
    }
}
