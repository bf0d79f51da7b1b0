/*
 * Suspend helpers for a pointer input scope: one handles a single press, and the other reports
 * every event without end.
 */
package ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.input.isPointerEventHandled

internal suspend fun collectFirstFrame(
    frameScope: AwaitPointerEventScope,
    onFrame: (Offset) -> Unit
) {
    frameScope.awaitFirstDown().let { frameInfo ->
        frameInfo.consume()
        onFrame(frameInfo.position)
    }
    // Returns null on cancellation, so only a real release is consumed.
    frameScope.waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

internal suspend fun collectStates(
    frameScope: AwaitPointerEventScope,
    onState: (Boolean) -> Unit
): Nothing {
    while (true) {
        // The Initial pass sees events before child handlers. The loop never returns normally and
        // ends only through cancellation or an exception.
        frameScope.awaitPointerEvent(PointerEventPass.Initial).let { state ->
            onState(!isPointerEventHandled(state))
        }
    }
}
