package app.sync

import app.animation2.ScaleFactorHelper
import gesture.ZoomableState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the owner's zoomable state to the current viewport zoom multiplied
 * by [scale]. Does nothing while there is no viewport.
 */
class ZoomAnimationJob(
    val owner: CacheEntry,
    val scale: Float,
    val durationMs: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val zoomable = owner.zoomableState
        val spec = ScaleFactorHelper(0)
        val state = zoomable as ZoomableState
        // With no viewport there is no current zoom to scale from.
        val viewport = state.currentViewport() ?: return
        // For example, viewport zoom 2.0 with scale 1.5 animates to 3.0 over durationMs.
        state.animateTo(
            viewport.zoom * scale,
            durationMs,
            spec,
        )
    }
}
