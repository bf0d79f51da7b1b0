/*
 * Shows a ViewStub through RemoteViews and returns the inflated view's id. Also consumes pointer
 * events until release.
 */
package app.ui2

import android.view.View
import android.widget.RemoteViews

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.util.fastAny
import androidx.compose.ui.util.fastForEach

import app.widget.IdGenerator

public fun RemoteViews.inflateViewStub(
    idGenerator: IdGenerator,
    viewStubId: Int,
    layoutResId: Int,
    inflatedId: Int?,
): Int {
    require(viewStubId != View.NO_ID) { "viewStubId must not be View.NO_ID" }

    // A null inflatedId takes the next value from the generator's counter. A resolved NO_ID is not
    // sent, and layout id 0 sets no layout.
    val resolvedInflatedId = inflatedId ?: idGenerator.idCounter.incrementAndGet()
    resolvedInflatedId.takeIf { it != View.NO_ID }?.let { setInt(viewStubId, "setInflatedId", it) }
    layoutResId.takeIf { it != 0 }?.let { setInt(viewStubId, "setLayoutResource", it) }
    setViewVisibility(viewStubId, View.VISIBLE)

    return resolvedInflatedId
}

/** Consumes every pointer event until no pointer is pressed any more. */
public suspend fun AwaitPointerEventScope.consumeUntilAllPointersUp() {
    do {
        val event = awaitPointerEvent()
        event.changes.fastForEach { it.consume() }
    } while (event.changes.fastAny { it.pressed })
}
