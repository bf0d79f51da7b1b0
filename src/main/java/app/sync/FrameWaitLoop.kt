package app.sync

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Waits for the next pointer down that comes at least the double-tap minimum
 * time after [startFrame]. Mode 0 passes the down arguments explicitly, any
 * other mode uses their defaults.
 */
class FrameWaitLoop(
    val startFrame: PointerInputChange,
    val mode: Int,
) {

    /**
     * The target is the lift time plus the double-tap minimum. For example, start 1000 ms with a
     * 40 ms minimum skips any down before 1040 ms.
     */
    val block: suspend AwaitPointerEventScope.() -> PointerInputChange = {
        val targetTimestamp = startFrame.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        var down: PointerInputChange
        do {
            down = if (mode == 0) {
                // Requires an unconsumed down, observed in the Main pass.
                awaitFirstDown(true, PointerEventPass.Main)
            } else {
                awaitFirstDown()
            }
        } while (down.uptimeMillis < targetTimestamp)
        down
    }
}
