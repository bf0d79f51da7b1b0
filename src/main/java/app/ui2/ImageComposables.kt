/*
 * Provides a childless Compose image node that paints a Painter, clipped to its own bounds, with
 * optional accessibility text. RemoteImage wraps an ImageBitmap in a remembered BitmapPainter and
 * passes it to that node. getAxisSize pulls one 32-bit half out of a packed Long size, depending
 * on orientation.
 */
package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // Semantics are added only when a description is given, so a call with null adds no
    // contentDescription to the node.
    val modifierWithSemantics = if (contentDescription != null) {
        modifier.semantics {
            this.contentDescription = contentDescription
        }
    } else {
        modifier
    }
    // No children: the node only draws the painter and takes the minimum constraints.
    Layout(
        modifier = modifierWithSemantics.clipToBounds().paint(
            painter = painter,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        ),
        measurePolicy = { _, constraints ->
            layout(constraints.minWidth, constraints.minHeight) {}
        }
    )
}

// ========== RemoteImage ==========

@Composable
fun RemoteImage(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Keyed on bitmap, so a new painter is built only when a different bitmap arrives;
    // FilterQuality.Low applies whenever the bitmap is scaled.
    val bitmapPainter = remember(bitmap) {
        BitmapPainter(bitmap, filterQuality = FilterQuality.Low)
    }
    PainterImage(
        painter = bitmapPainter,
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = contentScale,
        alpha = 1f,
        colorFilter = null
    )
}

// Main-axis extent of the packed size: low 32 bits when vertical, high 32 bits otherwise.
fun getAxisSize(m: n1.t_2): Int {
    // Example: the packed value 0x00000064000000C8 gives 200 when vertical and 100 otherwise; the
    // mask keeps only the low 32 bits before the conversion to Int.
    val packedSize = m.e()
    return if (m.e == Orientation.Vertical) {
        (packedSize and 0xFFFFFFFF).toInt()
    } else {
        (packedSize shr 32).toInt()
    }
}
