/*
 * Bundles the outcome of three detection checks: frame hit, size class and aspect ratio.
 */
package com.ixrevan.sns.internal.camera.photo.presentation.document

internal data class CheckDetectionResult(
    val frameHit: Boolean,
    val sizeCheck: SizeCheckResult,
    val aspectRatio: Boolean,
) {

    enum class SizeCheckResult {
        SMALL,
        OK,
        BIG,
    }

    companion object {
        /**
         * Starting value in which every check fails and the size counts as SMALL.
         */
        fun empty() = CheckDetectionResult(
            frameHit = false,
            sizeCheck = SizeCheckResult.SMALL,
            aspectRatio = false
        )
    }
}
