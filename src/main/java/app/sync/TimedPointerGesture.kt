/*
 * Handles one press sequence: a press, a timed wait for the release, and a wait for a second press
 * near that release. The sequence then ends in a possible double-tap callback or a drag that
 * finishes by sending StopEvent to dragNode.
 */
package app.sync

import app.ui2.ua_2
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import app.dispatch2.b0_2
import app.dispatch2.m2_2
import h3.f0_2
import h3.g0_2
import h3.q_2
import h3.t_2
import app.compose.util.e_2
import u2.a_2
import u2.d_2
import kotlin.math.abs
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration

class TimedPointerGesture(
    private val pointerNode: FilterMarker,
    private val onMove: ((a_2) -> Unit)?,
    private val onTimeout: ((a_2) -> Unit)?,
    private val layoutNode: t_2,
    private val dragNode: FilterMarker,
    private val onCancel: FilterMarker
) : suspend (f0_2) -> Unit {

    override suspend fun invoke(frame: f0_2) {
        val down: q_2 = m2_2.c(frame, 3)
        down.a()
        pointerNode.node.onPress.invoke(a_2(down.c))
        // With no onMove callback the limit is Long.MAX_VALUE / 2, so the release wait has
        // effectively no deadline.
        val timeout = if (onMove != null) frame.e().b() else Long.MAX_VALUE / 2
        // Wait for the release; running out of time counts as a long press.
        var release: q_2? = null
        try {
            release = frame.g(timeout, ReleaseWait(2, null, 0))
            release?.a()
        } catch (e: PointerEventTimeoutCancellationException) {
            onMove?.invoke(a_2(down.c))
            ua_2.a(frame)
        }
        // A timeout leaves release null, so a long press never goes on to second-press detection.
        if (release == null) {
            return
        }
        val secondDown: q_2? = frame.h(frame.e().a(), SecondPressWait(release, null, 0))
        val mark = TimeSource.Monotonic.markNow()
        secondDown?.a()
        // No second press within frame.e().a() calls onTimeout at the release position.
        if (secondDown == null) {
            onTimeout?.invoke(a_2(release.c))
            return
        }
        // A second press only counts when it lands close to the first release.
        val node = layoutNode as g0_2
        val slop = e_2.v(n3.f_2.w(node).A.d(), node)
        val distance = a_2.i(secondDown.c, release.c)
        // Both axes must be strictly inside the slop: a 48 by 48 slop accepts an offset of (10,
        // -30) but rejects (50, 0).
        if (!(abs(a_2.f(distance)) < d_2.e(slop)) || !(abs(a_2.g(distance)) < d_2.c(slop))) {
            return
        }
        val dragStart: q_2? = b0_2.d(frame, secondDown.a, a2.l(1, dragNode, secondDown))
        if (dragStart == null) {
            // Double tap fires only when no drag started and less than frame.e().a() milliseconds
            // have passed since the second press.
            if (mark.elapsedNow() < frame.e().a().toDuration(DurationUnit.MILLISECONDS)) {
                val target = onCancel.node
                if (target.doubleTapEnabled) {
                    target.onDoubleTap.invoke(a_2(secondDown.c))
                }
            }
            return
        }
        b0_2.i(frame, secondDown.a, a1.f_2(12, dragNode, secondDown))
        // A drag ends by sending StopEvent to dragNode.
        dragNode.invoke(StopEvent)
    }
}
