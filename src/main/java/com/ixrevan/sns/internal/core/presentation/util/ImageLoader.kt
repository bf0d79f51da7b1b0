/*
 * Decodes image files into ImageViews off the main thread, keeping one pending job per view and an
 * in-memory bitmap cache given a quarter of the maximum heap in KB. loadImage cancels the view's
 * earlier job, shows a cached bitmap when one exists, and otherwise decodes, sets and caches the
 * bitmap on the main thread. clearAll cancels every job and empties the cache.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.os.Build
import android.widget.ImageView
import com.ixrevan.sns.internal.core.common.BitmapDecoder
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLoader(private val scope: CoroutineScope) {

    private val jobs: ConcurrentHashMap<ImageView, Job> = ConcurrentHashMap()
    /**
     * Below API 24, decoding runs on one dedicated thread. Later versions share Dispatchers.IO.
     */
    private val dispatcher = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    } else {
        Dispatchers.IO
    }

    private val maxCacheKb = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    private val memoryCache: BitmapCache = BitmapCache(maxCacheKb / 4)

    fun loadImage(view: ImageView?, file: File, targetWidth: Int, targetHeight: Int) {
        if (view == null) return

        // Cancelling first stops a slower earlier load from overwriting the bitmap for this
        // request.
        jobs[view]?.cancel()

        // Cached bitmaps are keyed by the file path and the target size
        val cacheKey = "${file.absolutePath}|$targetWidth|$targetHeight".hashCode()
        val cachedBitmap = memoryCache.get(cacheKey)
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            view.setImageBitmap(cachedBitmap)
            return
        }

        val job = scope.launch(dispatcher) {
            val bitmap = BitmapDecoder.decodeSampled(file, targetWidth, targetHeight)

            withContext(Dispatchers.Main) {
                view.setImageBitmap(bitmap)
                memoryCache.put(cacheKey, bitmap)
            }
            // A cancelled job never reaches this line, but the next loadImage for the view
            // replaces its entry.
            jobs.remove(view)
        }
        jobs[view] = job
    }

    fun clearAll() {
        jobs.values.forEach { job -> job.cancel() }
        jobs.clear()
        memoryCache.evictAll()
    }
}
