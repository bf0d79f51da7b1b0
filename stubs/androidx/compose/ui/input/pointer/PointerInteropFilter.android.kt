// Stand-in for Modifier.pointerInteropFilter and RequestDisallowInterceptTouchEvent of
// androidx.compose.ui:ui (an AAR that no registry here serves): pointer events that reach the
// modified element are turned into MotionEvents for onTouchEvent; those it takes are consumed, and
// while interception is disallowed the element keeps the whole gesture.
package androidx.compose.ui.input.pointer

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.Modifier

class RequestDisallowInterceptTouchEvent : (Boolean) -> Unit {
    var disallowIntercept: Boolean = false
        private set

    override fun invoke(disallowIntercept: Boolean) {
        this.disallowIntercept = disallowIntercept
    }
}

fun Modifier.pointerInteropFilter(
    requestDisallowInterceptTouchEvent: RequestDisallowInterceptTouchEvent? = null,
    onTouchEvent: (MotionEvent) -> Boolean,
): Modifier = this.pointerInput(requestDisallowInterceptTouchEvent, onTouchEvent) {
    var downTime = 0L
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull() ?: continue
            val action = when (event.type) {
                PointerEventType.Press -> {
                    downTime = SystemClock.uptimeMillis()
                    MotionEvent.ACTION_DOWN
                }
                PointerEventType.Release -> MotionEvent.ACTION_UP
                PointerEventType.Move -> MotionEvent.ACTION_MOVE
                else -> continue
            }
            val motionEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, change.position.x, change.position.y, 0)
            val taken = try {
                onTouchEvent(motionEvent)
            } finally {
                motionEvent.recycle()
            }
            if (taken || requestDisallowInterceptTouchEvent?.disallowIntercept == true) {
                event.changes.forEach { it.consume() }
            }
        }
    }
}
