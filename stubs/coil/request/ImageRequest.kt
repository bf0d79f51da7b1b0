// Stand-in for Coil 2's request types (io.coil-kt:coil, an AAR that no registry here serves).
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val crossfade: Boolean,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var crossfade = false

        fun data(data: Any?) = apply { this.data = data }
        fun crossfade(enable: Boolean) = apply { crossfade = enable }
        fun build() = ImageRequest(context, data, crossfade)
    }
}

sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    /** The decoded image, as Compose draws it. */
    val image: ImageBitmap,
) : ImageResult()

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ImageResult()

class NullRequestDataException : RuntimeException("The request's data is null.")
