// Stand-in for Coil 2's ImageLoader (io.coil-kt:coil, an AAR that no registry here serves): loads an
// image from a URL (through OkHttp, kept in a disk cache under the URL), a file, a content or file
// uri, a drawable resource, a Drawable or a Bitmap, and decodes it (SVG through the added
// SvgDecoder, other formats through Skia) into an ImageBitmap for Compose and a Drawable for views.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.network.HttpException
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestDataException
import coil.request.SuccessResult
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

fun interface ImageLoaderFactory {
    fun newImageLoader(): ImageLoader
}

class ImageLoader private constructor(
    private val context: Context,
    private val decoders: List<Decoder.Factory>,
    val diskCache: DiskCache?,
    private val callFactory: OkHttpClient,
    private val dispatcher: CoroutineDispatcher,
) {
    constructor(context: Context) : this(Builder(context))

    private constructor(builder: Builder) : this(
        builder.context,
        builder.registry.decoders.toList(),
        builder.diskCache ?: DiskCache.Builder().directory(File(builder.context.cacheDir, "image_cache")).build(),
        builder.okHttpClient ?: OkHttpClient(),
        builder.dispatcher,
    )

    /** A builder that starts from this loader's decoders, disk cache and client. */
    fun newBuilder(): Builder = Builder(context).also {
        it.registry.decoders += decoders
        it.diskCache = diskCache
        it.okHttpClient = callFactory
        it.dispatcher = dispatcher
    }

    class ComponentRegistry {
        internal val decoders = ArrayList<Decoder.Factory>()

        class Builder(internal val registry: ComponentRegistry = ComponentRegistry()) {
            fun add(factory: Decoder.Factory) = apply { registry.decoders += factory }
            fun build() = registry
        }
    }

    class Builder(context: Context) {
        internal val context: Context = context.applicationContext ?: context
        internal val registry = ComponentRegistry()
        internal var diskCache: DiskCache? = null
        internal var okHttpClient: OkHttpClient? = null
        internal var dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun components(builder: ComponentRegistry.Builder.() -> Unit) = apply {
            ComponentRegistry.Builder(registry).builder()
        }

        fun components(registry: ComponentRegistry) = apply { this.registry.decoders += registry.decoders }
        fun diskCache(diskCache: DiskCache?) = apply { this.diskCache = diskCache }
        fun okHttpClient(client: OkHttpClient) = apply { okHttpClient = client }
        fun crossfade(enable: Boolean) = this

        // The stand-in fetches, decodes and transforms in one step, on the last of these set.
        fun interceptorDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }
        fun fetcherDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }
        fun decoderDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }
        fun transformationDispatcher(dispatcher: CoroutineDispatcher) = apply { this.dispatcher = dispatcher }

        /** The stand-in watches no network state, so there is nothing to turn off. */
        fun networkObserverEnabled(enable: Boolean) = this

        fun build(): ImageLoader = ImageLoader(this)
    }

    suspend fun execute(request: ImageRequest): ImageResult = withContext(dispatcher) {
        try {
            transformed(request, load(request))
        } catch (e: Exception) {
            // A failed load carries the request's error drawable, where it has one.
            ErrorResult(request.error?.let { runCatching { request.context.getDrawable(it) }.getOrNull() }, request, e)
        }
    }

    /** Scales the bitmap to the request's size and runs its transformations over it. */
    private suspend fun transformed(request: ImageRequest, result: ImageResult): ImageResult {
        if (result !is SuccessResult || (request.size == null && request.transformations.isEmpty())) return result
        var bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return result
        request.size?.let { bitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, it.width, it.height, true) }
        val size = request.size ?: coil.size.Size(bitmap.width, bitmap.height)
        for (transformation in request.transformations) bitmap = transformation.transform(bitmap, size)
        return SuccessResult(BitmapDrawable(context.resources, bitmap), request, bitmapToImage(bitmap))
    }

    private fun load(request: ImageRequest): ImageResult {
        val data = request.data ?: throw NullRequestDataException()
        when (data) {
            is ImageBitmap -> return SuccessResult(imageToDrawable(data), request, data)
            is Drawable -> return SuccessResult(data, request, drawableToImage(data))
            is android.graphics.Bitmap -> return SuccessResult(BitmapDrawable(context.resources, data), request, bitmapToImage(data))
        }
        val bytes = when (data) {
            is Int -> context.resources.openRawResource(data).use { it.readBytes() }
            is File -> data.readBytes()
            is Uri -> readUri(data)
            is String -> if (data.startsWith("http://") || data.startsWith("https://")) fetch(data) else readUri(Uri.parse(data))
            is okhttp3.HttpUrl -> fetch(data.toString())
            else -> error("Unsupported data type: ${data.javaClass.name}")
        }
        return decode(request, bytes)
    }

    private fun readUri(uri: Uri): ByteArray = when (uri.scheme) {
        null, "file" -> File(uri.path!!).readBytes()
        else -> context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }

    private fun fetch(url: String): ByteArray {
        diskCache?.openSnapshot(url)?.use { return it.data.toFile().readBytes() }
        callFactory.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw HttpException(response)
            val bytes = response.body!!.bytes()
            diskCache?.put(url, bytes)
            return bytes
        }
    }

    private fun decode(request: ImageRequest, bytes: ByteArray): ImageResult {
        for (factory in decoders) {
            val decoder = factory.create(bytes) ?: continue
            val image = decoder.decode()
            return SuccessResult(imageToDrawable(image), request, image)
        }
        val image = org.jetbrains.skia.Image.makeFromEncoded(bytes).toComposeImageBitmap()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return SuccessResult(bitmap?.let { BitmapDrawable(context.resources, it) } ?: imageToDrawable(image), request, image)
    }

    private fun imageToDrawable(image: ImageBitmap): Drawable {
        val pixels = IntArray(image.width * image.height)
        image.readPixels(pixels)
        val bitmap = android.graphics.Bitmap.createBitmap(pixels, image.width, image.height, android.graphics.Bitmap.Config.ARGB_8888)
        return BitmapDrawable(context.resources, bitmap)
    }

    private fun drawableToImage(drawable: Drawable): ImageBitmap {
        val w = drawable.intrinsicWidth.coerceAtLeast(1)
        val h = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        return bitmapToImage(bitmap)
    }

    private fun bitmapToImage(bitmap: android.graphics.Bitmap): ImageBitmap {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val skia = org.jetbrains.skia.Bitmap()
        skia.allocN32Pixels(bitmap.width, bitmap.height)
        val bytes = java.nio.ByteBuffer.allocate(pixels.size * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        pixels.forEach { bytes.putInt(it) }
        skia.installPixels(bytes.array())
        return skia.asComposeImageBitmap()
    }
}

/** The app's image loader: the Application's own when it is an ImageLoaderFactory, else a default one. */
object Coil {
    @Volatile
    private var loader: ImageLoader? = null

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = loader ?: synchronized(this) {
        loader ?: ((context.applicationContext as? ImageLoaderFactory)?.newImageLoader() ?: ImageLoader(context))
            .also { loader = it }
    }
}

val Context.imageLoader: ImageLoader
    get() = Coil.imageLoader(this)
