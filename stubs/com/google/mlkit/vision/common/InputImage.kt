// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, an AAR that no registry here
// serves): an image handed to a recognizer, with its rotation.
package com.google.mlkit.vision.common

import android.graphics.Bitmap

class InputImage private constructor(val bitmapInternal: Bitmap?, val rotationDegrees: Int) {
    val width: Int get() = bitmapInternal?.width ?: 0
    val height: Int get() = bitmapInternal?.height ?: 0

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) = InputImage(bitmap, rotationDegrees)
    }
}
