/*
 * Handles one horizontal swipe in a pointer input scope. It waits for the first down, derives an
 * effective offset, and chooses between the start and end anchors of the domain's SwipeState. It
 * then settles that state and launches a task before following the drag. Once the drag ends, it
 * reports Stop or Cancel and calls onSettled. The choice lives in outerEnabled, a shared Ref, so a
 * change made by the drag lambda is seen by onSettled and the final task.
 */
package app.screen3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange
import app.camera2.MultiActionLambda
import app.compose.SnapFactor
import app.domain.DomainView
import app.flow5.CoroutineTask
import app.ui.widgets.WidgetEnableTask
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles one horizontal swipe: waits for the first down, picks the anchor to settle on,
 * then follows the drag and reports it as a drag interaction.
 */
suspend fun AwaitPointerEventScope.swipeSettle(
    swipeState: SwipeState,
    currentDomain: DomainView,
    coroutineScope: CoroutineScope
) {
    // The cast throws ClassCastException if the domain's state is not a SwipeState.
    val outclassEvent = currentDomain.state as SwipeState
    val firstSlot = swipeState.startAnchor
    val secondSlot = swipeState.reversed
    val captured = awaitFirstDown(requireUnconsumed = false)
    val dragStart = DragInteraction.Start()
    val effectiveOffsetFlag = Ref.FloatRef()
    // When reversed, the offset is measured back from the current offset: a current offset of 300
    // and a down at x 100 give 200, while unreversed it is simply 100.
    effectiveOffsetFlag.element = if (secondSlot.value) {
        swipeState.currentOffset.floatValue - captured.position.x
    } else {
        captured.position.x
    }
    // Nearer anchor of the other state wins; on a tie the own start anchor decides
    val compareDistance = (abs(outclassEvent.startAnchor.floatValue - effectiveOffsetFlag.element)
        .compareTo(abs(outclassEvent.endAnchor.floatValue - effectiveOffsetFlag.element)))
    // True selects the start anchor. With anchors at 0 and 300 and an offset of 200, the distances
    // are 200 and 100, so the end anchor wins. On a tie, the result is true only if the own start
    // anchor lies beyond the offset.
    val outerEnabled = Ref.BooleanRef().apply {
        element = if (compareDistance != 0) compareDistance < 0 else firstSlot.floatValue > effectiveOffsetFlag.element
    }
    val result = findSnapOffset(captured.id, captured.type)
    if (result != null) {
        // Mouse pointers use the touch slop scaled by SnapFactor, while other pointers use the
        // plain slop.
        val distance = if (captured.type == PointerType.Mouse) {
            viewConfiguration.touchSlop * SnapFactor.value
        } else {
            viewConfiguration.touchSlop
        }
        val anchorDistances = (abs(swipeState.endAnchor.floatValue - effectiveOffsetFlag.element)
            < distance &&
            abs(firstSlot.floatValue - effectiveOffsetFlag.element) < distance)
        // Close to both anchors: the drag direction decides
        if (anchorDistances) {
            // Within slop of both anchors, the sign of result.second decides the anchor, flipped
            // when reversed, and the offset also moves by the pointer's x change.
            val flingVelocity = result.second as Float
            outerEnabled.element = if (secondSlot.value) flingVelocity >= 0.0f else flingVelocity < 0.0f
            effectiveOffsetFlag.element += result.first.positionChange().x
        }
    }
    val enabled = outerEnabled.element
    val targetAnchor = if (enabled) outclassEvent.startAnchor.floatValue else outclassEvent.endAnchor.floatValue
    // The value passed to settle is the offset minus the chosen anchor, for example 200 minus 300
    // gives -100.
    val velocity = effectiveOffsetFlag.element - targetAnchor
    outclassEvent.settle(velocity, enabled)
    coroutineScope.launch(block = WidgetEnableTask(currentDomain, enabled, dragStart, null))
    // A cancelled drag is reported as a cancelled interaction
    val lengthyTask = try {
        horizontalDrag(captured.id, MultiActionLambda(11, swipeState, outerEnabled))
    } catch (e: CancellationException) {
        false
    }
    val dispatchEvent = if (lengthyTask) DragInteraction.Stop(dragStart) else DragInteraction.Cancel(dragStart)
    swipeState.onSettled(outerEnabled.element)
    coroutineScope.launch(block = CoroutineTask(currentDomain, outerEnabled, dispatchEvent, null, 24))
}
