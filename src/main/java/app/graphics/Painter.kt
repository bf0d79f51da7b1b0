/*
 * Provides a base for content that draws itself into a requested size inside a DrawScope. Alpha
 * and a colour filter are applied either through subclass hooks or through a shared paint on an
 * offscreen layer. draw remembers the last alpha, filter and layout direction, so hooks run only
 * when a value changes. It then insets the canvas to the requested size, calls onDraw and undoes
 * the inset.
 */
package app.graphics

import app.density.ListItemState
import app.graphics.draw.DrawScope
import app.graphics.paint.ColorUtils
import app.graphics.paint.DormantOption
import app.graphics.platform.PaintWrapper
import app.graphics.transform.AmountLabelLambda
import app.util3.RectUtils

abstract class Painter {
    /**
     * Created lazily the first time this class must apply a non-opaque alpha or a non-null filter,
     * then reused as the layer paint.
     */
    var paint: PaintWrapper? = null
    var useLayer = false

    var alpha: Float = 1.0f
    var colorFilter: DormantOption? = null
    var layoutDirection: ListItemState = ListItemState.Ltr

    /**
     * Returning true means the subclass applies the new alpha itself, so draw leaves the paint and
     * useLayer untouched.
     */
    open fun onAlphaChanged(alpha: Float): Boolean = false

    open fun onColorFilterChanged(colorFilter: DormantOption?): Boolean = false

    open fun onLayoutDirectionChanged(layoutDirection: ListItemState) {}

    abstract val intrinsicSize: Long

    abstract fun onDraw(drawScope: DrawScope)

    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: DormantOption?
    ) {
        if (this.alpha != alpha) {
            if (!onAlphaChanged(alpha)) {
                // Full opacity needs no layer, so any existing paint is reset and layer use is
                // switched off; any other alpha forces a layer.
                if (alpha == 1.0f) {
                    paint?.setAlpha(alpha)
                    useLayer = false
                } else {
                    (paint ?: ColorUtils.createPaint().also { paint = it })
                        .setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!onColorFilterChanged(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayer = false
                } else {
                    (paint ?: ColorUtils.createPaint().also { paint = it })
                        .setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed with the width in the high 32 bits and the height in the low 32 bits.
        val deltaWidth = Float.fromBits((drawScope.size shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
        // Insetting the right and bottom edges by these deltas shrinks the drawing area to the
        // requested size. For a 100x80 scope and a 60x40 size, the canvas is inset 40 on the right
        // and 40 at the bottom. The finally block reverses the same insets.
        val deltaHeight = Float.fromBits((drawScope.size and 0xFFFFFFFF).toInt()) - Float.fromBits((size and 0xFFFFFFFF).toInt())
        (drawScope.drawContext.canvas as AmountLabelLambda).inset(
            0.0f,
            0.0f,
            deltaWidth,
            deltaHeight
        )
        try {
            // Nothing is drawn for non-positive alpha, width or height, but the inset is still
            // undone.
            if (!(alpha > 0f && Float.fromBits((size shr 32).toInt()) > 0f && Float.fromBits((size and 0xFFFFFFFF).toInt()) > 0f)) {
                return
            }
            if (useLayer) {
                val srcBounds = RectUtils.rectFromPackedOffsetSize(
                    0L,
                    Float.fromBits((size and 0xFFFFFFFF).toInt()).toRawBits().toLong() and 0xFFFFFFFFL or (Float.fromBits((size shr 32).toInt()).toRawBits().toLong() shl 32)
                )
                val layerCanvas = drawScope.drawContext.currentCanvas()
                val layerPaint = paint ?: ColorUtils.createPaint().also { paint = it }
                try {
                    layerCanvas.saveLayer(
                        srcBounds,
                        layerPaint
                    )
                    onDraw(drawScope)
                } finally {
                    layerCanvas.restore()
                }
            } else {
                onDraw(drawScope)
            }
        } finally {
            (drawScope.drawContext.canvas as AmountLabelLambda).inset(
                -0.0f,
                -0.0f,
                -deltaWidth,
                -deltaHeight
            )
        }
    }
}
