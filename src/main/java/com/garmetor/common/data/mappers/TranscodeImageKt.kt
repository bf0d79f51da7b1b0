/*
 * Shrinks an image below a byte limit. It returns the bytes unchanged if they already fit.
 * Otherwise it re-encodes the image as JPEG at falling quality until the result fits. If no
 * quality fits, it falls back to the original bytes.
 */
package com.garmetor.common.data.mappers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.InputStream
import timber.log.Timber

private const val QUALITY_REDUCE_STEP = 10

fun transcodeImage(
    inputStream: InputStream,
    @Suppress("SameParameterValue", "MagicNumber")
    originalQuality: Int = 100,
    maxOutputSizeBytes: Long
): ByteArray {
    // use closes the stream once it has been read in full.
    val originalBytes = inputStream.buffered().use { it.readBytes() }
    Timber.d("transcoding image, original size=${originalBytes.size / 1024}KB")

    if (originalBytes.size <= maxOutputSizeBytes) {
        Timber.d("  → returning original unchanged")
        return originalBytes
    }

    // With the default of 100, the attempts run at 90, 80, … 10, which makes nine encodes at most.
    var quality = originalQuality - QUALITY_REDUCE_STEP
    while (quality > 0) {
        val output = ByteArrayOutputStream()
        // Each attempt decodes again from the original bytes, so quality losses never pile up
        // across attempts.
        BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.size)
            .compress(
                Bitmap.CompressFormat.JPEG,
                quality,
                output
            )
        val bytes = output.toByteArray()
        when {
            bytes.size <= maxOutputSizeBytes -> {
                Timber.d(
                    "  → reduced quality to $quality, got size ${bytes.size / 1024}KB. Success!"
                )
                return bytes
            }

            else -> {
                Timber.d(
                    "  → reduced quality to $quality, got size ${bytes.size / 1024}KB. Not enough, continuing!"
                )
                quality -= QUALITY_REDUCE_STEP
            }
        }
    }

    // The returned bytes may still exceed maxOutputSizeBytes, so callers cannot rely on the limit
    // holding.
    Timber.e("  → failed to reduce image size, returning original unchanged")
    return originalBytes
}
