/*
 * Tracks a multi-pointer pan, zoom and rotate gesture and builds URL query strings.
 * updateRouteState follows one gesture from the first down until no pointer is pressed or the
 * input is consumed elsewhere. It sends ZoomStarted once the movement passes the touch slop, then
 * a ZoomDelta for each event that changes something, and ZoomStopped when it sees consumed input.
 * The first pointer's changes also feed the caller's VelocityTracker. buildQueryString is an
 * independent helper that encodes map entries.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Velocity
import gesture.ZoomDelta
import gesture.ZoomStarted
import gesture.ZoomStopped
import kotlinx.coroutines.channels.Channel
import app.util3.UrlEncoder
import kotlin.math.PI
import kotlin.math.abs

object RouteTracker {
    @JvmStatic
    suspend fun updateRouteState(
        frameScope: AwaitPointerEventScope,
        events: Channel<Any>,
        canPan: (Offset) -> Boolean,
        velocityTracker: VelocityTracker
    ) {
        var rotation = 0.0f
        var zoom = 1.0f
        var pan = Offset.Zero
        var pastTouchSlop = false
        var lockedRotation = false
        // requireUnconsumed = false lets tracking start even if another handler has already
        // consumed the down.
        val firstDown = frameScope.awaitFirstDown(requireUnconsumed = false)
        // Kotlin lets the while condition read values declared inside this body, such as canceled
        // and finallyCanceled.
        do {
            val event = frameScope.awaitPointerEvent()
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                // Only the first pointer feeds the velocity tracker
                event.changes.forEach { change ->
                    if (change.id == firstDown.id) {
                        velocityTracker.addPointerInputChange(change)
                    }
                }
                val currentCentroidSize = event.calculateCentroidSize(useCurrent = true)
                val previousCentroidSize = event.calculateCentroidSize(useCurrent = false)
                // With a single pointer the centroid size is 0, so the zoom factor stays 1 instead
                // of dividing by zero.
                val zoomChange = if (currentCentroidSize == 0.0f || previousCentroidSize == 0.0f) {
                    1.0f
                } else {
                    currentCentroidSize / previousCentroidSize
                }
                val rotationChange = event.calculateRotation()
                val currentCentroid = event.calculateCentroid(useCurrent = true)
                // calculateCentroid returns Unspecified when no pointer is pressed, and pan then
                // counts as zero.
                val panChange = if (currentCentroid == Offset.Unspecified) {
                    Offset.Zero
                } else {
                    currentCentroid - event.calculateCentroid(useCurrent = false)
                }

                // Before the slop is passed, changes are accumulated. Each kind of motion is then
                // turned into pixels: for example, zoom 1.2 with a centroid size of 100 px gives
                // 20 px. A rotation of 10 degrees gives an arc of π·10·100/180 ≈ 17.5 px.
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    rotation += rotationChange
                    pan += panChange

                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomMotion = abs(1 - zoom) * centroidSize
                    val rotationMotion = abs(PI.toFloat() * rotation * centroidSize / 180.0f)
                    val panMotion = pan.getDistance()

                    val viewConfiguration = frameScope.viewConfiguration
                    // Mouse input uses a much smaller slop than touch
                    val touchSlop = if (event.changes[0].type == PointerType.Mouse) {
                        0.125f / 18 * viewConfiguration.touchSlop
                    } else {
                        viewConfiguration.touchSlop
                    }

                    // More than one pointer starts the gesture right away
                    if (event.changes.size > 1 ||
                        zoomMotion > touchSlop ||
                        rotationMotion > touchSlop ||
                        (panMotion > touchSlop && canPan(panChange))
                    ) {
                        // trySend does not suspend. If the channel cannot take the event, that
                        // event is not delivered.
                        events.trySend(ZoomStarted)
                        pastTouchSlop = true
                        lockedRotation = false
                    }
                }

                if (pastTouchSlop) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // While lockedRotation is true, rotation is reported as 0.
                    val effectiveRotation = if (lockedRotation) 0.0f else rotationChange
                    // Deltas with no effective change are not sent. A pan-only delta is sent only
                    // when canPan accepts it.
                    if (effectiveRotation != 0.0f ||
                        zoomChange != 1.0f ||
                        (panChange != Offset.Zero && canPan(panChange))
                    ) {
                        events.trySend(ZoomDelta(zoomChange, panChange, centroid, effectiveRotation))
                    }
                    // Consuming moved changes marks them as used by this gesture for other pointer
                    // handlers.
                    event.changes.forEach { change ->
                        if (change.positionChanged()) {
                            change.consume()
                        }
                    }
                }
            } else {
                // Any consumed change counts as a cancellation. Stopped is reported with zero
                // velocity, and the loop condition then ends the gesture.
                events.trySend(ZoomStopped(Velocity.Zero))
            }
            val finalEvent = frameScope.awaitPointerEvent(PointerEventPass.Final)
            // This reads the same event again at the Final pass. If something consumed it before
            // this gesture passed the slop, tracking stops. After the slop has been passed, such
            // consumption is ignored.
            val finallyCanceled = finalEvent.changes.any { it.isConsumed } && !pastTouchSlop
        } while (!canceled && !finallyCanceled && event.changes.any { it.pressed })
    }

    @JvmStatic
    fun buildQueryString(map: Map<String, String>): String {
        val sb = StringBuilder()
        for ((key, value) in map.entries) {
            // Only pairs after the first get a leading "&". The buffer is never empty after the
            // first pair because "=" is always appended.
            if (sb.length > 0) {
                sb.append("&")
            }
            sb.append(UrlEncoder.encode(key))
               .append("=")
               .append(UrlEncoder.encode(value))
        }
        return sb.toString()
    }
}
