package app.widget.quotes2

import account.model.SingleUrls
import account.model.UrlPair
import android.graphics.Bitmap
import app.cabinet3.CabinetConfigFactory
import app.ui2.asBitmap
import cache.model.UrlPath
import coil.ImageLoader
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import util.identity.a_2
import icons.BitmapPair
import instruments.InstrumentIconCreator
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers

internal class BitmapLoader(
    private val app: CabinetApplicationDelegate,
    private val repository: InstrumentIconCreator,
    private val preferences: CabinetConfigFactory
) {

    private val engine: ImageLoader by lazy {
        ImageLoader.Builder(app)
            .interceptorDispatcher(Dispatchers.IO)
            .fetcherDispatcher(Dispatchers.IO)
            .decoderDispatcher(Dispatchers.IO)
            .transformationDispatcher(Dispatchers.IO)
            .networkObserverEnabled(false)
            .build()
    }
    private val memoryCache = ConcurrentHashMap<String, Bitmap>()
    private val failedUrls = ConcurrentHashMap.newKeySet<String>()

    private suspend fun findCachedBitmap(
        paths: List<UrlPath>,
    ): Bitmap? = paths.firstNotNullOfOrNull {
        val url = it.value
        // Only HTTP errors mark a URL failed; for this loader's lifetime it is then skipped
        // without a request.
        if (failedUrls.contains(url)) return@firstNotNullOfOrNull null
        // Paths are tried in order and the first bitmap wins; only successes are cached, so other
        // misses are retried on the next call.
        memoryCache[url] ?: requestBitmap(url)?.also { bitmap -> memoryCache[url] = bitmap }
    }

    suspend fun fetchBitmapPair(alias: String, symbol: String, type: Int?): BitmapPair? {
        var isActive = true
        val bitmaps = loadWithFallback(alias, symbol, type) {
            // A throw from any lookup marks the whole pair discarded, though the remaining lookups
            // still run.
            runCatching { findCachedBitmap(it) }
                .onFailure { isActive = false }
                .getOrNull()
        }
        // The result is dropped once the loader has reported a failure.
        if (!isActive) return null
        return bitmaps
    }

    private suspend fun requestBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(app)
            .data(url)
            .size(Size(48, 48))
            .transformations(a_2())
            .build()
        return when (val result = engine.execute(request)) {
            is SuccessResult -> result.drawable.asBitmap()
            is ErrorResult -> {
                val throwable = result.throwable
                if (throwable is HttpException) {
                    failedUrls.add(url)
                }
                null
            }
        }
    }

    private suspend fun loadWithFallback(
        alias: String,
        symbol: String,
        type: Int?,
        loader: suspend (List<UrlPath>) -> Bitmap?
    ): BitmapPair = when (val pair = repository.iconUrls(alias, symbol, type)) {
        is SingleUrls -> BitmapPair(loader(pair.urls), null)
        is UrlPair -> {
            val bitmapFirst = loader(pair.firstUrls)
            val bitmapSecond = loader(pair.secondUrls)
            // Fallback URLs are fetched only when neither half loaded; one loaded half still
            // yields a pair with a null partner.
            if (bitmapFirst != null || bitmapSecond != null) {
                BitmapPair(bitmapFirst, bitmapSecond)
            } else {
                BitmapPair(loader(pair.fallbackUrls), null)
            }
        }
    }
}
