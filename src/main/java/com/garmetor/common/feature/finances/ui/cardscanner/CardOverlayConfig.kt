/*
 * Shared card-frame geometry, so that CameraManager crops and CardOverlay draws with the same
 * width ratio and 1.6 aspect ratio.
 */
package com.garmetor.common.feature.finances.ui.cardscanner

internal object CardOverlayConfig {
    const val CARD_ASPECT_RATIO: Float = 1.6f
    const val FRAME_WIDTH_RATIO: Float = 0.9f
    const val STROKE_WIDTH_DP: Int = 3
    const val CORNER_RADIUS_DP: Int = 12
    const val TEXT_OFFSET_DP: Int = 8
}
