package com.garmetor.common.feature.filepicker.entity

import android.content.Context
import android.graphics.BitmapFactory

/**
 * Throws IllegalStateException when the uri cannot be opened or the image header cannot be decoded.
 */
fun File.readExtension(context: Context): String = when(type) {
    File.Type.Image -> {
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: error("failed to open file input stream by uri $uri")
        // Only the image header is decoded to read its mime type
        val bitmapOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        inputStream.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
        val mimeType: String = bitmapOptions.outMimeType
            ?: error("failed to decode image header by uri $uri")
        val index = mimeType.indexOf("/")

        // For "image/png" the slash is at 5, giving "png"; without a slash, index is -1 and the
        // whole type is kept.
        mimeType.substring(index + 1)
    }
    File.Type.Pdf -> "pdf"
}
