// Stand-in for the modifiers and composition locals of androidx.glance:glance (an AAR that no
// registry here serves). A GlanceModifier is a chain of elements that the stand-in's composables turn
// into Compose UI modifiers, so a widget's content is composed and laid out by the served Compose
// desktop packages (see androidx.glance.appwidget.provideContent).
package androidx.glance

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.glance.unit.ColorProvider

interface GlanceModifier {
    interface Element : GlanceModifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

    infix fun then(other: GlanceModifier): GlanceModifier =
        if (other === GlanceModifier) this else CombinedGlanceModifier(this, other)

    companion object : GlanceModifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override infix fun then(other: GlanceModifier): GlanceModifier = other
    }
}

private class CombinedGlanceModifier(private val outer: GlanceModifier, private val inner: GlanceModifier) : GlanceModifier {
    override fun <R> foldIn(initial: R, operation: (R, GlanceModifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}

/** The last element of type T in the chain, or null. */
inline fun <reified T : GlanceModifier.Element> GlanceModifier.findModifier(): T? =
    foldIn<T?>(null) { acc, element -> if (element is T) element else acc }

class BackgroundModifier internal constructor(val color: ColorProvider?, val image: ImageProvider?) : GlanceModifier.Element

fun GlanceModifier.background(color: Color): GlanceModifier = then(BackgroundModifier(ColorProvider(color), null))
fun GlanceModifier.background(colorProvider: ColorProvider): GlanceModifier = then(BackgroundModifier(colorProvider, null))
fun GlanceModifier.background(imageProvider: ImageProvider): GlanceModifier = then(BackgroundModifier(null, imageProvider))

/** An image from a drawable resource or a bitmap. */
class ImageProvider private constructor(val resId: Int, val bitmap: Bitmap?) {
    constructor(resId: Int) : this(resId, null)
    constructor(bitmap: Bitmap) : this(0, bitmap)
}

class ColorFilter private constructor(val color: ColorProvider) {
    companion object {
        fun tint(colorProvider: ColorProvider) = ColorFilter(colorProvider)
    }
}

interface GlanceId

val LocalSize: ProvidableCompositionLocal<DpSize> = staticCompositionLocalOf { DpSize(Dp.Unspecified, Dp.Unspecified) }

val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("No Glance LocalContext") }

val LocalGlanceId: ProvidableCompositionLocal<GlanceId> = staticCompositionLocalOf { error("No Glance LocalGlanceId") }
