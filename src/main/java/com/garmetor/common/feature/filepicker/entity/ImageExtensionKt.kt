/*
 * Maps image extensions to bitmap compression formats and parses extension text
 * case-insensitively.
 */
package com.garmetor.common.feature.filepicker.entity

import android.graphics.Bitmap

val ImageExtension.bitmapCompressFormat: Bitmap.CompressFormat
    get() = when(this) {
        ImageExtension.Jpg,
        ImageExtension.Jpeg -> Bitmap.CompressFormat.JPEG

        // CompressFormat has no GIF encoder, so GIF maps to PNG.
        ImageExtension.Png,
        ImageExtension.Gif -> Bitmap.CompressFormat.PNG
    }

/**
 * Returns null for unmatched text; "JPG" lowercases to "jpg" and matches Jpg.
 */
fun String.toImageExtension(): ImageExtension? {
    val convertedExtension = lowercase()

    return ImageExtension.entries
        .firstOrNull { extension -> extension.extension == convertedExtension }
}
