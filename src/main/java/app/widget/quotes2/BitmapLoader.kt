/*
 * Turns an instrument's alias, symbol and type into a widget icon of one or two bitmaps. Each
 * address from the icon creator is looked up in an in-memory map, else requested through a lazily
 * built loader; addresses that once failed with an HTTP error are skipped afterwards. Both maps
 * are shared by concurrent callers.
 */
package app.widget.quotes2

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import coil.transform.CircleCropTransformation
import com.garmetor.common.data.mappers.InstrumentIconCreator
import com.garmetor.common.domain.entity.InstrumentIcon as InstrumentIconUrls
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.garmetor.jaldalia.feature.widget.ui.quotes.WidgetInstrumentIcons
import o50.InstrumentIcon
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers

/**
 * The widgets' instrument icons: the icons at the addresses the app's InstrumentIconCreator makes,
 * loaded through the app's image loader (which decodes their SVG) as 48 px circles.
 */
internal class BitmapLoader(
    private val app: CabinetApplicationDelegate,
    private val iconCreator: InstrumentIconCreator,
    private val imageLoaderFactory: ImageLoaderFactory
) : WidgetInstrumentIcons {

    /**
     * Built on first use from the factory's loader, with every stage moved to the IO dispatcher
     * and network observation turned off.
     */
    private val imageLoader: ImageLoader by lazy {
        imageLoaderFactory.newImageLoader().newBuilder()
            .interceptorDispatcher(Dispatchers.IO)
            .fetcherDispatcher(Dispatchers.IO)
            .decoderDispatcher(Dispatchers.IO)
            .transformationDispatcher(Dispatchers.IO)
            .networkObserverEnabled(false)
            .build()
    }
    /**
     * Entries are only added, never evicted, so a loaded bitmap is reused for this object's
     * lifetime.
     */
    private val memoryCache = ConcurrentHashMap<String, Bitmap>()
    /**
     * Addresses whose request ended in an HttpException; nothing removes them.
     */
    private val failedUrls = ConcurrentHashMap.newKeySet<String>()

    /**
     * Returns the first bitmap in list order; a skipped or unloadable address falls through to the
     * next.
     */
    private suspend fun findCachedBitmap(
        paths: List<UrlPath>,
    ): Bitmap? = paths.firstNotNullOfOrNull {
        val url = it.value
        if (failedUrls.contains(url)) return@firstNotNullOfOrNull null
        memoryCache[url] ?: requestBitmap(url)?.also { bitmap -> memoryCache[url] = bitmap }
    }

    /**
     * Any loader call that throws nulls the whole icon: a pair whose first half loads and whose
     * second throws returns null, not half an icon.
     */
    override suspend fun cached(alias: String, symbol: String, type: Int?): InstrumentIcon? {
        var noLookupFailed = true
        val icon = loadWithFallback(alias, symbol, type) {
            runCatching { findCachedBitmap(it) }
                .onFailure { noLookupFailed = false }
                .getOrNull()
        }
        // The result is dropped once the loader has reported a failure.
        if (!noLookupFailed) return null
        return icon
    }

    private suspend fun requestBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(app)
            .data(url)
            .size(Size(48, 48))
            .transformations(CircleCropTransformation())
            .build()
        return when (val result = imageLoader.execute(request)) {
            is SuccessResult -> result.drawable.toBitmap()
            is ErrorResult -> {
                // Only HTTP errors are remembered; other failures return null here and are retried
                // on the next call.
                if (result.throwable is HttpException) {
                    failedUrls.add(url)
                }
                null
            }
        }
    }

    /**
     * The creator takes symbol before alias; for a pair the loader runs twice, first address then
     * second.
     */
    private suspend fun loadWithFallback(
        alias: String,
        symbol: String,
        type: Int?,
        loader: suspend (List<UrlPath>) -> Bitmap?
    ): InstrumentIcon = when (val pair = iconCreator.create(symbol, alias, type)) {
        is InstrumentIconUrls.Single -> InstrumentIcon(loader(listOf(pair.url)), null)
        // One loaded half still yields a pair with a null partner; the app's icons have no
        // fallback address beside a pair's two currencies.
        is InstrumentIconUrls.Pair -> InstrumentIcon(loader(listOf(pair.first)), loader(listOf(pair.second)))
    }
}
