// Stand-in for Coil 2's request types (io.coil-kt:coil, an AAR that no registry here serves).
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import coil.size.Size
import coil.transform.Transformation

class ImageRequest private constructor(
    val context: Context,
    val data: Any?,
    val crossfade: Boolean,
    val size: Size?,
    val transformations: List<Transformation>,
    /** The drawable resource shown when the load fails. */
    val error: Int?,
) {
    class Builder(private val context: Context) {
        private var data: Any? = null
        private var crossfade = false
        private var size: Size? = null
        private var transformations: List<Transformation> = emptyList()
        private var error: Int? = null

        fun data(data: Any?) = apply { this.data = data }
        fun crossfade(enable: Boolean) = apply { crossfade = enable }
        fun size(size: Size) = apply { this.size = size }
        fun size(width: Int, height: Int) = apply { size = Size(width, height) }
        fun transformations(vararg transformations: Transformation) = apply { this.transformations = transformations.toList() }
        fun transformations(transformations: List<Transformation>) = apply { this.transformations = transformations }
        fun error(drawableResId: Int) = apply { error = drawableResId }
        fun build() = ImageRequest(context, data, crossfade, size, transformations, error)
    }
}

sealed class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest
}

class SuccessResult(
    override val drawable: Drawable,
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
