// Part of the Glance stand-in (see GlanceModifier.kt): turns a GlanceModifier chain into the Compose
// UI modifier that lays out and draws the same element, and composes Image.
package androidx.glance

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope as UiColumnScope
import androidx.compose.foundation.layout.RowScope as UiRowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter as UiColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale as UiContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.glance.action.ActionModifier
import androidx.glance.appwidget.CornerRadiusModifier
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Dimension
import androidx.glance.layout.HeightModifier
import androidx.glance.layout.PaddingModifier
import androidx.glance.layout.WidthModifier
import androidx.glance.semantics.SemanticsModifier

/** The Row or Column an element is placed in, for defaultWeight(). */
sealed class WeightScope {
    class Row(val scope: UiRowScope) : WeightScope()
    class Column(val scope: UiColumnScope) : WeightScope()
}

val LocalWeightScope: ProvidableCompositionLocal<WeightScope?> = compositionLocalOf { null }

@Composable
internal fun GlanceModifier.toComposeModifier(): Modifier {
    val context = LocalContext.current
    val weightScope = LocalWeightScope.current
    val bitmapPainter = @Composable { provider: ImageProvider -> painterOf(provider) }
    var result: Modifier = Modifier
    var radius: androidx.compose.ui.unit.Dp? = null
    val elements = foldIn(mutableListOf<GlanceModifier.Element>()) { acc, e -> acc.apply { add(e) } }
    elements.filterIsInstance<CornerRadiusModifier>().lastOrNull()?.let { radius = it.radius }
    for (element in elements) {
        result = when (element) {
            is WidthModifier -> when (val w = element.width) {
                is Dimension.Dp -> result.width(w.dp)
                Dimension.Fill -> result.fillMaxWidth()
                Dimension.Wrap -> result.wrapContentWidth()
                Dimension.Expand -> (weightScope as? WeightScope.Row)?.scope?.run { result.weight(1f) } ?: result.fillMaxWidth()
            }
            is HeightModifier -> when (val h = element.height) {
                is Dimension.Dp -> result.height(h.dp)
                Dimension.Fill -> result.fillMaxHeight()
                Dimension.Wrap -> result.wrapContentHeight()
                Dimension.Expand -> (weightScope as? WeightScope.Column)?.scope?.run { result.weight(1f) } ?: result.fillMaxHeight()
            }
            is PaddingModifier -> result.padding(element.start, element.top, element.end, element.bottom)
            is BackgroundModifier -> {
                val clipped = radius?.let { result.clip(RoundedCornerShape(it)) } ?: result
                when {
                    element.color != null -> clipped.background(element.color.getColor(context))
                    element.image != null -> clipped.paint(bitmapPainter(element.image), contentScale = UiContentScale.Crop)
                    else -> clipped
                }
            }
            is ActionModifier -> result.clickable { element.action.run(context) }
            is SemanticsModifier -> element.contentDescription?.let { d -> result.semantics { contentDescription = d } } ?: result
            else -> result
        }
    }
    return result
}

@Composable
internal fun painterOf(provider: ImageProvider): Painter {
    val bitmap = provider.bitmap
    return if (bitmap != null) {
        // The bitmap's ARGB pixels, laid out as Skia's BGRA bytes (an ARGB int is B, G, R, A in
        // little-endian order), not premultiplied, as Android hands them out.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val bytes = java.nio.ByteBuffer.allocate(pixels.size * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        bytes.asIntBuffer().put(pixels)
        val info = org.jetbrains.skia.ImageInfo(bitmap.width, bitmap.height, org.jetbrains.skia.ColorType.BGRA_8888, org.jetbrains.skia.ColorAlphaType.UNPREMUL)
        val image = org.jetbrains.skia.Image.makeRaster(info, bytes.array(), bitmap.width * 4)
        androidx.compose.ui.graphics.painter.BitmapPainter(image.toComposeImageBitmap())
    } else {
        painterResource(provider.resId)
    }
}

@Composable
fun Image(
    provider: ImageProvider,
    contentDescription: String?,
    modifier: GlanceModifier = GlanceModifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    val context = LocalContext.current
    androidx.compose.foundation.Image(
        painter = painterOf(provider),
        contentDescription = contentDescription,
        modifier = modifier.toComposeModifier(),
        contentScale = when (contentScale) {
            ContentScale.Crop -> UiContentScale.Crop
            ContentScale.Fit -> UiContentScale.Fit
            ContentScale.FillBounds -> UiContentScale.FillBounds
        },
        colorFilter = colorFilter?.let { UiColorFilter.tint(it.color.getColor(context)) },
    )
}
