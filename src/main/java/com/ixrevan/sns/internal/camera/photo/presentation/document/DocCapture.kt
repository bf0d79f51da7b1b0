/*
 * Groups capture constants and the preferred capture mode with its one-letter string codes.
 */
package com.ixrevan.sns.internal.camera.photo.presentation.document

internal object DocCapture {
    const val IDENTITY_VIDEO = "IDENTITY_VIDEO"
    const val TAG = "DocCapture"

    enum class PreferredMode(
        val value: String
    ) {
        MANUAL("m"),
        AUTO("a");

        companion object {
            /**
             * Matches on the code string exactly and returns null when no mode has it.
             */
            fun fromValue(value: String) = values().firstOrNull { it.value == value }
        }
    }
}
