// Stand-in for io.coil-kt:coil-compose of Coil 2 (an AAR that no registry here serves): a painter
// that loads its model through the app's ImageLoader when it enters the composition and draws the
// result, and the AsyncImage / SubcomposeAsyncImage composables over it.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AsyncImagePainter internal constructor() : Painter() {
    sealed class State {
        abstract val painter: Painter?

        object Empty : State() {
            override val painter: Painter? get() = null
        }

        data class Loading(override val painter: Painter?) : State()
        data class Success(override val painter: Painter, val result: SuccessResult) : State()
        data class Error(override val painter: Painter?, val result: ErrorResult) : State()
    }

    var state: State by mutableStateOf(State.Empty)
        internal set

    private var alpha = DefaultAlpha
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = state.painter?.intrinsicSize ?: Size.Unspecified

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val painter = state.painter ?: return
        with(painter) { draw(size, alpha, colorFilter) }
    }

    internal suspend fun load(request: ImageRequest, imageLoader: ImageLoader) {
        state = State.Loading(null)
        state = when (val result = imageLoader.execute(request)) {
            is SuccessResult -> State.Success(BitmapPainter(result.image), result)
            is ErrorResult -> State.Error(null, result)
        }
    }
}

@Composable
fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader? = null): AsyncImagePainter {
    val context = LocalContext.current
    val loader = imageLoader ?: context.imageLoader
    val request = model as? ImageRequest ?: remember(model) { ImageRequest.Builder(context).data(model).build() }
    val painter = remember { AsyncImagePainter() }
    LaunchedEffect(request, loader) { painter.load(request, loader) }
    return painter
}

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    imageLoader: ImageLoader? = null,
) {
    Image(
        painter = rememberAsyncImagePainter(model, imageLoader),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}

interface SubcomposeAsyncImageScope : BoxScope {
    val painter: AsyncImagePainter
    val contentDescription: String?
    val alignment: Alignment
    val contentScale: ContentScale
    val alpha: Float
    val colorFilter: ColorFilter?
}

@Composable
fun SubcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    imageLoader: ImageLoader? = null,
    content: @Composable SubcomposeAsyncImageScope.() -> Unit = { SubcomposeAsyncImageContent() },
) {
    val painter = rememberAsyncImagePainter(model, imageLoader)
    Box(modifier, contentAlignment = alignment, propagateMinConstraints = true) {
        val scope = object : SubcomposeAsyncImageScope, BoxScope by this {
            override val painter = painter
            override val contentDescription = contentDescription
            override val alignment = alignment
            override val contentScale = contentScale
            override val alpha = alpha
            override val colorFilter = colorFilter
        }
        scope.content()
    }
}

@Composable
fun SubcomposeAsyncImageScope.SubcomposeAsyncImageContent(
    modifier: Modifier = Modifier,
    painter: Painter = this.painter,
    contentDescription: String? = this.contentDescription,
    alignment: Alignment = this.alignment,
    contentScale: ContentScale = this.contentScale,
    alpha: Float = this.alpha,
    colorFilter: ColorFilter? = this.colorFilter,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
