// Stand-in for me.saket.telephoto:zoomable and zoomable-image (AARs that no registry here serves): a
// zoomable state (zoom capped by its ZoomSpec, pan) changed by pinch and drag gestures, and the image
// state that wraps it.
package me.saket.telephoto.zoomable

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

data class ZoomSpec(val maxZoomFactor: Float = 2f, val preventOverOrUnderZoom: Boolean = true)

@Stable
class ZoomableState internal constructor(val zoomSpec: ZoomSpec) {
    var zoomFraction: Float by mutableFloatStateOf(1f)
        private set

    var offset: Offset by mutableStateOf(Offset.Zero)
        private set

    internal fun transform(pan: Offset, zoom: Float) {
        zoomFraction = (zoomFraction * zoom).coerceIn(1f, zoomSpec.maxZoomFactor)
        offset = if (zoomFraction == 1f) Offset.Zero else offset + pan
    }

    fun resetZoom() {
        zoomFraction = 1f
        offset = Offset.Zero
    }
}

@Composable
fun rememberZoomableState(zoomSpec: ZoomSpec = ZoomSpec()): ZoomableState = remember(zoomSpec) { ZoomableState(zoomSpec) }

@Stable
class ZoomableImageState internal constructor(val zoomableState: ZoomableState)

@Composable
fun rememberZoomableImageState(zoomableState: ZoomableState = rememberZoomableState()): ZoomableImageState =
    remember(zoomableState) { ZoomableImageState(zoomableState) }

/** Scales and moves the element as the state says, and feeds pinch and drag gestures to the state. */
fun Modifier.zoomable(state: ZoomableState): Modifier = this
    .pointerInput(state) {
        detectTransformGestures { _, pan, zoom, _ -> state.transform(pan, zoom) }
    }
    .graphicsLayer {
        scaleX = state.zoomFraction
        scaleY = state.zoomFraction
        translationX = state.offset.x
        translationY = state.offset.y
    }
