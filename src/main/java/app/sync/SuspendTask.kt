/*
 * Runs one of six pointer or flow routines, chosen by the kind tag, with the two stored values and
 * the receiver cast to the types that routine needs. Kind 2 treats the receiver as a flow
 * collector; every other kind treats it as a pointer-event scope. Kind 0 runs a drag and then
 * posts a stop event with a velocity, and kind 1 repeats a gesture block until its context ends.
 * Kind 3 waits for a gesture to finish and stores how it ended in a shared reference, while kind 4
 * and the default report presses to listeners or actions.
 */
package app.sync

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.d1_2
import app.drag.DragDetection
import app.gestures.GestureCancelled
import app.gestures.GestureReleased
import app.gestures.GestureUp
import app.gestures.PointerTracking
import app.gestures.PointerWaits
import app.gestures.TapGestures
import app.input.InputEvents
import app.interaction.InteractionAction
import app.interaction.InteractionState
import app.press.PressListener
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class SuspendTask(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) {
    /**
     * Leaves first null, which suits kinds 2 and 4, whose branches read only second.
     */
    constructor(second: Any?, kind: Int) : this(null, second, kind)

    /**
     * Fixes kind at 1, with the context stored in first and the gesture block in second.
     */
    constructor(context: CoroutineContext, block: suspend AwaitPointerEventScope.() -> Unit) : this(context, block, 1)

    /**
     * The receiver's type depends on kind, and every branch that completes returns Unit.
     */
    suspend operator fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = first as DragNode
                val scope = second as CoroutineScope
                val pointerScope = receiver as AwaitPointerEventScope
                val tracker = VelocityTracker()
                var dragCompleted = true
                try {
                    DragDetection.awaitDrag(pointerScope, node.events, node.callbacks, tracker)
                } catch (e: CancellationException) {
                    dragCompleted = false
                    // A cancellation caught while the scope is still active is swallowed, so the
                    // drag just ends; otherwise it is rethrown after the finally block runs.
                    if (!scope.isActive) throw e
                } finally {
                    // The stop event is always sent, with zero velocity after a cancelled drag
                    val maximumVelocity = node.currentValueOf(LocalViewConfiguration).maximumFlingVelocity
                    // Both axes share one cap, so a measured x of 12000 with a maximum of 8000 is
                    // clamped to 8000.
                    val maxVelocity = Velocity(maximumVelocity, maximumVelocity)
                    val velocity = if (dragCompleted) {
                        val measured = tracker.calculateVelocity(maxVelocity)
                        // A NaN on either axis replaces the whole measurement with zero.
                        if (!measured.x.isNaN() && !measured.y.isNaN()) measured else Velocity.Zero
                    } else {
                        Velocity.Zero
                    }
                    // trySend does not suspend, so it can run in this finally block even when the
                    // coroutine is cancelled; its result is not checked.
                    node.events.trySend(DragStopped(velocity))
                }
                Unit
            }
            1 -> {
                val context = first as CoroutineContext
                @Suppress("UNCHECKED_CAST")
                val block = second as suspend AwaitPointerEventScope.() -> Unit
                val pointerScope = receiver as AwaitPointerEventScope
                // Runs the gesture block repeatedly, waiting for all pointers to lift between runs
                while (context.isActive) {
                    try {
                        block(pointerScope)
                        PointerWaits.awaitAllPointersUp(pointerScope, PointerEventPass.Final)
                    } catch (e: CancellationException) {
                        // A cancellation while the context is still active counts as an aborted
                        // gesture, so the loop waits for every pointer to lift and starts the
                        // block again.
                        if (!context.isActive) throw e
                        PointerWaits.awaitAllPointersUp(pointerScope, PointerEventPass.Final)
                    }
                }
                Unit
            }
            2 -> {
                val block = second as d1_2
                @Suppress("UNCHECKED_CAST")
                val collector = receiver as FlowCollector<Any?>
                // Emits values until the source returns null
                while (true) {
                    // A null from the source ends the flow, so null itself is never emitted.
                    val next = block.invoke() ?: break
                    collector.emit(next)
                }
                Unit
            }
            3 -> {
                val pass = first as PointerEventPass
                @Suppress("UNCHECKED_CAST")
                val outcome = second as Ref.ObjectRef<Any?>
                val pointerScope = receiver as AwaitPointerEventScope
                while (true) {
                    val event = pointerScope.awaitPointerEvent(pass)
                    // The checks run in order, so an event where all pointers lift reports
                    // GestureUp with the first change before the release and cancel checks are
                    // reached.
                    if (event.changes.all { it.changedToUp() }) {
                        outcome.element = GestureUp(event.changes[0])
                        break
                    }
                    if (event.type == PointerEventType.Release) {
                        outcome.element = GestureReleased
                        break
                    }
                    // Any consumed or out-of-bounds change cancels the gesture, even if other
                    // pointers are unaffected.
                    if (event.changes.any { it.isConsumed || it.isOutOfBounds(pointerScope.size, pointerScope.extendedTouchPadding) }) {
                        outcome.element = GestureCancelled
                        break
                    }
                    // A change consumed on the final pass cancels the gesture
                    val finalEvent = pointerScope.awaitPointerEvent(PointerEventPass.Final)
                    if (finalEvent.changes.any { it.isConsumed }) {
                        outcome.element = GestureCancelled
                        break
                    }
                }
                Unit
            }
            4 -> {
                val listener = second as PressListener
                val pointerScope = receiver as AwaitPointerEventScope
                // onPress fires as soon as the first down arrives, before any movement is seen.
                val down = TapGestures.awaitFirstDown(pointerScope)
                listener.onPress()
                // Waits until the pointer that went down is no longer pressed
                do {
                    val event = InputEvents.awaitEvent(pointerScope)
                } while (event.changes.any { it.id == down.id && it.pressed })
                listener.onRelease()
                Unit
            }
            else -> {
                val state = first as InteractionState
                val action = second as InteractionAction
                val pointerScope = receiver as AwaitPointerEventScope
                val down = TapGestures.awaitPress(pointerScope, PointerEventPass.Main)
                val handled = PointerTracking.trackChange(pointerScope, down, PointerEventPass.Initial)
                // The action runs only if tracking did not handle the press and no interaction is
                // currently active.
                if (!handled && state.activeInteraction() == null) {
                    action.invoke()
                }
                Unit
            }
        }
    }
}
