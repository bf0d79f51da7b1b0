package com.ixrevan.sns.internal.core.presentation.util

import android.graphics.Bitmap
import android.util.LruCache

/**
 * Decoded bitmaps by key, the least recently used dropped first once maxSizeKb is reached.
 */
class BitmapCache(maxSizeKb: Int) : LruCache<Int, Bitmap>(maxSizeKb) {
    override fun sizeOf(key: Int, value: Bitmap): Int = value.byteCount / 1024
}
