/*
 * Runs one of three suspend jobs, chosen by the constructor used: saving an open-positions
 * snapshot, saving a pending-orders snapshot, or turning an image result into a circle-cropped
 * bitmap. Each constructor sets `kind`, and `invoke` uses it to pick the branch. Both save paths
 * take their syncer's mutex, check the snapshot is still current, and save only if it is.
 */
package app.openpositions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import app.pendingorders.PendingOrdersSyncer
import bitmaps.SUPPORTED_BITMAP_CONFIGS
import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionsSnapshot
import com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity.PendingOrdersSnapshot
import drawables.DrawableConverter
import events.ImageEventListener
import images.ImageInterceptor
import images.ImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import requests.ImageLoadRequest
import requests.ImageOptions
import transforms.Transform

/**
 * Implementing the suspend function type lets an instance be invoked as a coroutine block that
 * receives its scope.
 */
class PendingSnapshotLambda : suspend (CoroutineScope) -> Any {
    /**
     * 0 = open positions, 1 = pending orders, 2 = image. Lateinit fields that the chosen
     * constructor does not set stay uninitialised, and reading them throws.
     */
    private val kind: Int
    private lateinit var owner: Any
    /**
     * When null, the session-key check is skipped.
     */
    private var expectedKey: String? = null
    /**
     * When null, both the revision check and the enabled check are skipped.
     */
    private var expectedRevision: Long? = null
    private lateinit var snapshot: Any
    private lateinit var interceptor: ImageInterceptor
    private lateinit var result: ImageResult
    private lateinit var options: ImageOptions
    private lateinit var transformations: List<Transform>
    private lateinit var eventListener: ImageEventListener
    private lateinit var request: ImageLoadRequest

    constructor(
        syncer: OpenPositionsSyncer,
        expectedKey: String?,
        expectedRevision: Long?,
        snapshot: OpenPositionsSnapshot,
    ) {
        kind = 0
        owner = syncer
        this.expectedKey = expectedKey
        this.expectedRevision = expectedRevision
        this.snapshot = snapshot
    }

    constructor(
        syncer: PendingOrdersSyncer,
        expectedKey: String?,
        expectedRevision: Long?,
        snapshot: PendingOrdersSnapshot,
    ) {
        kind = 1
        owner = syncer
        this.expectedKey = expectedKey
        this.expectedRevision = expectedRevision
        this.snapshot = snapshot
    }

    constructor(
        interceptor: ImageInterceptor,
        result: ImageResult,
        options: ImageOptions,
        transformations: List<Transform>,
        eventListener: ImageEventListener,
        request: ImageLoadRequest,
    ) {
        kind = 2
        this.interceptor = interceptor
        this.result = result
        this.options = options
        this.transformations = transformations
        this.eventListener = eventListener
        this.request = request
    }

    /**
     * The save branches return Unit and the image branch returns an ImageResult, hence `Any`.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = when (kind) {
        0 -> saveOpenPositions(owner as OpenPositionsSyncer)
        1 -> savePendingOrders(owner as PendingOrdersSyncer)
        else -> transformDrawable(scope)
    }

    private suspend fun saveOpenPositions(syncer: OpenPositionsSyncer) {
        // Checks and save share one lock hold, so another holder of the mutex cannot change the
        // session or the refresh marker between the check and the save.
        syncer.mutex.withLock {
            // If the session is gone or belongs to another key, the snapshot is dropped. A
            // `return` inside the inline `withLock` block exits the whole function, and the lock
            // is released.
            if (expectedKey != null && (!syncer.isLoggedIn() || syncer.userSession.key() != expectedKey)) {
                return
            }
            if (expectedRevision != null) {
                // A differing `lastRefresh` means a newer refresh has happened since this snapshot
                // was taken, so this one is discarded.
                if (syncer.lastRefresh.get() != expectedRevision) {
                    return
                }
                if (!syncer.store.getBoolean("open_positions")) {
                    return
                }
            }
            syncer.repository.save(snapshot as OpenPositionsSnapshot)
        }
    }

    /**
     * Mirrors `saveOpenPositions`, but uses the account session, `lastUpdateMillis` and
     * `isEnabled()`.
     */
    private suspend fun savePendingOrders(syncer: PendingOrdersSyncer) {
        syncer.mutex.withLock {
            if (expectedKey != null && (!syncer.hasAccount() || syncer.accountSession.key() != expectedKey)) {
                return
            }
            if (expectedRevision != null) {
                if (syncer.lastUpdateMillis.get() != expectedRevision) {
                    return
                }
                if (!syncer.isEnabled()) {
                    return
                }
            }
            syncer.repository.save(snapshot as PendingOrdersSnapshot)
        }
    }

    private suspend fun transformDrawable(scope: CoroutineScope): ImageResult {
        val drawable = result.drawable
        var bitmap = if (drawable is BitmapDrawable) {
            val source = drawable.bitmap
            // A null config counts as ARGB_8888. A supported source bitmap is used as is; anything
            // else is rasterised with the request options.
            if ((source.config ?: Bitmap.Config.ARGB_8888) in SUPPORTED_BITMAP_CONFIGS) {
                source
            } else {
                DrawableConverter.convertToBitmap(
                    drawable, options.config, options.size, options.scale, options.allowInexactSize
                )
            }
        } else {
            DrawableConverter.convertToBitmap(
                drawable, options.config, options.size, options.scale, options.allowInexactSize
            )
        }
        // Each transformation crops the bitmap to a centred circle.
        for (i in transformations.indices) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // Example: a 200x100 bitmap gives min 100 and radius 50, so the output is 100x100. The
            // source is drawn at (-50, 0), which centres it and cuts 50 px from each side.
            val min = minOf(bitmap.width, bitmap.height)
            val radius = min / 2f
            val output = Bitmap.createBitmap(min, min, bitmap.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            canvas.drawCircle(radius, radius, radius, paint)
            // SRC_IN keeps source pixels only where the circle was already painted, so everything
            // outside it stays transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)
            bitmap = output
            // Throws CancellationException between passes if the coroutine was cancelled.
            scope.coroutineContext.ensureActive()
        }
        val resources = request.context.resources
        // Only the drawable changes. The sampling flag, data source and disk cache key are carried
        // over from the original result.
        return ImageResult(
            BitmapDrawable(resources, bitmap),
            result.isSampled,
            result.dataSource,
            result.diskCacheKey,
        )
    }
}
