// Stand-in for androidx.glance.layout of androidx.glance:glance (an AAR that no registry here serves):
// Box, Column, Row and Spacer with their alignments and size and padding modifiers, composed as the
// Compose UI layouts of the same names.
package androidx.glance.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.toComposeModifier
import androidx.compose.ui.Alignment as UiAlignment

class Alignment(val horizontal: Horizontal, val vertical: Vertical) {
    enum class Horizontal { Start, CenterHorizontally, End;
        companion object {
            val Start = Horizontal.Start
            val CenterHorizontally = Horizontal.CenterHorizontally
            val End = Horizontal.End
        }
    }

    enum class Vertical { Top, CenterVertically, Bottom;
        companion object {
            val Top = Vertical.Top
            val CenterVertically = Vertical.CenterVertically
            val Bottom = Vertical.Bottom
        }
    }

    companion object {
        val TopStart = Alignment(Horizontal.Start, Vertical.Top)
        val TopCenter = Alignment(Horizontal.CenterHorizontally, Vertical.Top)
        val TopEnd = Alignment(Horizontal.End, Vertical.Top)
        val CenterStart = Alignment(Horizontal.Start, Vertical.CenterVertically)
        val Center = Alignment(Horizontal.CenterHorizontally, Vertical.CenterVertically)
        val CenterEnd = Alignment(Horizontal.End, Vertical.CenterVertically)
        val BottomStart = Alignment(Horizontal.Start, Vertical.Bottom)
        val BottomCenter = Alignment(Horizontal.CenterHorizontally, Vertical.Bottom)
        val BottomEnd = Alignment(Horizontal.End, Vertical.Bottom)
        val Top = Vertical.Top
        val CenterVertically = Vertical.CenterVertically
        val Bottom = Vertical.Bottom
        val Start = Horizontal.Start
        val CenterHorizontally = Horizontal.CenterHorizontally
        val End = Horizontal.End
    }
}

internal fun Alignment.Horizontal.toUi(): UiAlignment.Horizontal = when (this) {
    Alignment.Horizontal.Start -> UiAlignment.Start
    Alignment.Horizontal.CenterHorizontally -> UiAlignment.CenterHorizontally
    Alignment.Horizontal.End -> UiAlignment.End
}

internal fun Alignment.Vertical.toUi(): UiAlignment.Vertical = when (this) {
    Alignment.Vertical.Top -> UiAlignment.Top
    Alignment.Vertical.CenterVertically -> UiAlignment.CenterVertically
    Alignment.Vertical.Bottom -> UiAlignment.Bottom
}

internal fun Alignment.toUi(): UiAlignment = UiAlignment { size, space, direction ->
    val h = horizontal.toUi().align(size.width, space.width, direction)
    val v = vertical.toUi().align(size.height, space.height)
    androidx.compose.ui.unit.IntOffset(h, v)
}

enum class ContentScale { Crop, Fit, FillBounds;
    companion object {
        val Crop = ContentScale.Crop
        val Fit = ContentScale.Fit
        val FillBounds = ContentScale.FillBounds
    }
}

sealed class Dimension {
    class Dp(val dp: androidx.compose.ui.unit.Dp) : Dimension()
    object Fill : Dimension()
    object Wrap : Dimension()
    object Expand : Dimension()
}

class WidthModifier(val width: Dimension) : GlanceModifier.Element
class HeightModifier(val height: Dimension) : GlanceModifier.Element
class PaddingModifier(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : GlanceModifier.Element

fun GlanceModifier.width(width: Dp): GlanceModifier = then(WidthModifier(Dimension.Dp(width)))
fun GlanceModifier.height(height: Dp): GlanceModifier = then(HeightModifier(Dimension.Dp(height)))
fun GlanceModifier.size(size: Dp): GlanceModifier = width(size).height(size)
fun GlanceModifier.size(width: Dp, height: Dp): GlanceModifier = width(width).height(height)
fun GlanceModifier.fillMaxWidth(): GlanceModifier = then(WidthModifier(Dimension.Fill))
fun GlanceModifier.fillMaxHeight(): GlanceModifier = then(HeightModifier(Dimension.Fill))
fun GlanceModifier.fillMaxSize(): GlanceModifier = fillMaxWidth().fillMaxHeight()
fun GlanceModifier.wrapContentSize(): GlanceModifier = then(WidthModifier(Dimension.Wrap)).then(HeightModifier(Dimension.Wrap))

fun GlanceModifier.padding(all: Dp): GlanceModifier = then(PaddingModifier(all, all, all, all))
fun GlanceModifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): GlanceModifier =
    then(PaddingModifier(horizontal, vertical, horizontal, vertical))
fun GlanceModifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): GlanceModifier =
    then(PaddingModifier(start, top, end, bottom))

interface RowScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(WidthModifier(Dimension.Expand))
}

interface ColumnScope {
    fun GlanceModifier.defaultWeight(): GlanceModifier = then(HeightModifier(Dimension.Expand))
}

private object RowScopeInstance : RowScope
private object ColumnScopeInstance : ColumnScope

@Composable
fun Box(
    modifier: GlanceModifier = GlanceModifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit,
) {
    androidx.compose.foundation.layout.Box(modifier.toComposeModifier(), contentAlignment = contentAlignment.toUi()) { content() }
}

@Composable
fun Column(
    modifier: GlanceModifier = GlanceModifier,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    androidx.compose.foundation.layout.Column(
        modifier.toComposeModifier(),
        verticalArrangement = Arrangement.aligned(verticalAlignment.toUi()),
        horizontalAlignment = horizontalAlignment.toUi(),
    ) {
        val scope = this
        androidx.compose.runtime.CompositionLocalProvider(androidx.glance.LocalWeightScope provides androidx.glance.WeightScope.Column(scope)) {
            ColumnScopeInstance.content()
        }
    }
}

@Composable
fun Row(
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.foundation.layout.Row(
        modifier.toComposeModifier(),
        horizontalArrangement = Arrangement.aligned(horizontalAlignment.toUi()),
        verticalAlignment = verticalAlignment.toUi(),
    ) {
        val scope = this
        androidx.compose.runtime.CompositionLocalProvider(androidx.glance.LocalWeightScope provides androidx.glance.WeightScope.Row(scope)) {
            RowScopeInstance.content()
        }
    }
}

@Composable
fun Spacer(modifier: GlanceModifier = GlanceModifier) {
    androidx.compose.foundation.layout.Spacer(modifier.toComposeModifier())
}
