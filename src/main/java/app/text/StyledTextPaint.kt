/*
 * Extends TextPaint with cached copies of the last blend mode, brush, color, draw style, shadow
 * and decoration, so each setter touches the platform paint only when its value changes. A solid
 * color and a shader brush exclude each other: applying a color drops the cached brush and shader,
 * and applying a shader brush drops the cached color. Blend mode, shader and stroke settings go
 * through one lazily created PaintWrapper. Null draw styles, shadows and decorations leave the
 * current state unchanged.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import app.geometry.SizeValue
import app.graphics.draw.ColorFilter
import app.graphics.draw.DefaultPaint
import app.graphics.draw.DrawStyle
import app.graphics.paint.BrushValue
import app.graphics.paint.ColorKt
import app.graphics.paint.ColorUtils
import app.graphics.paint.LayoutNodeHost
import app.graphics.paint.ShadowValue
import app.graphics.paint.SolidBrush
import app.paint.PaintWrapper
import app.task.ComposeUtils
import app.task.ShaderState
import ui.style.TextDecorationHolder
import app.util3.ColorAlpha

// Packed size value that marks an unspecified size.
private const val UNSPECIFIED_SIZE = 9205357640488583168L

// Packed color value that marks an unspecified color.
private const val UNSPECIFIED_COLOR = 16L

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var paintDelegate: PaintWrapper? = null

    @JvmField
    var blendModeValue: Int = 0

    @JvmField
    var brush: BrushValue? = null
    @JvmField
    var shaderState: ShaderState? = null
    @JvmField
    var brushSize: SizeValue? = null

    @JvmField
    var currentColor: ColorKt? = null
    @JvmField
    var shadow: ShadowValue? = null
    @JvmField
    var textDecoration: TextDecorationHolder? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    /**
     * The wrapper is built on the first call and stored, so every later call returns the same
     * instance.
     */
    fun getPaintDelegate(): PaintWrapper {
        paintDelegate?.let { return it }
        return PaintWrapper(this).also { paintDelegate = it }
    }

    /**
     * blendModeValue starts at 0, so a first call with 0 never reaches the wrapper.
     */
    fun setBlendMode(blendMode: Int) {
        if (blendMode != this.blendModeValue) {
            getPaintDelegate().blendMode = blendMode
            this.blendModeValue = blendMode
        }
    }

    fun setBrush(brush: BrushValue?, size: Long, alpha: Float) {
        // A null brush clears the shader and the cached brush but keeps the current color.
        if (brush == null) {
            shaderState = null
            this.brush = null
            brushSize = null
            setShader(null)
            return
        }
        // Brushes that are neither SolidBrush nor LayoutNodeHost leave the paint unchanged.
        when (brush) {
            is SolidBrush -> {
                setColor2(ColorAlpha.applyAlpha(brush.color, alpha))
            }
            is LayoutNodeHost -> {
                val newBrush = brush
                val currentBrush = this.brush
                // A new shader is needed when the brush differs, when no size is cached, or when
                // the cached size differs; the same brush at the same size reuses the cached
                // shaderState.
                var needSetShader = currentBrush != newBrush
                if (!needSetShader) {
                    val currentSize = brushSize
                    if (currentSize != null && SizeValue.valuesEqual(currentSize.value, size)) {
                        needSetShader = false
                    } else {
                        needSetShader = true
                    }
                }
                // With an unspecified size the cached shader is kept, so the following line
                // applies the earlier shaderState, which may be null.
                if (needSetShader && size != UNSPECIFIED_SIZE) {
                    this.brush = newBrush
                    brushSize = SizeValue(size)
                    shaderState = ComposeUtils.lazyShader(BrushShaderProvider(brush, size, 0))
                }
                getPaintDelegate().shader = shaderState?.value
                // Clearing currentColor makes the next setColor2 call reapply its color even if it
                // matches the old one.
                currentColor = null
                TextPaintUtils.setPaintAlpha(this, alpha)
            }
        }
    }

    /**
     * An unspecified color is ignored, and a color equal to the cached one changes nothing.
     */
    fun setColor2(color: Long) {
        val existing = this.currentColor
        if (existing == null || !ColorKt.valuesEqual(existing.value, color)) {
            if (color != UNSPECIFIED_COLOR) {
                this.currentColor = ColorKt(color)
                setColor(ColorUtils.toArgb(color))
                shaderState = null
                brush = null
                brushSize = null
                setShader(null)
            }
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style != null && drawStyle != style) {
            drawStyle = style
            // The default style switches to fill; a ColorFilter sets stroke cap, miter, join and
            // width through the wrapper; any other style is only recorded.
            if (style == DefaultPaint.instance) {
                setStyle(Paint.Style.FILL)
            } else if (style is ColorFilter) {
                val delegate = getPaintDelegate()
                delegate.setStyleFlag(1)
                delegate.setCap(style.cap)
                (delegate.internalPaint as Paint).setStrokeMiter(style.miter)
                delegate.setJoin(style.join)
                delegate.setWidth(style.width)
                (delegate.internalPaint as Paint).setPathEffect(null)
            }
        }
    }

    fun setShadow(shadow: ShadowValue?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == ShadowValue.None) {
                clearShadowLayer()
            } else {
                val rawBlurRadius = shadow.blurRadius
                // Android's setShadowLayer removes the shadow when the radius is 0, so the
                // smallest positive float keeps a shadow with no visible blur.
                val blurRadius = if (rawBlurRadius == 0f) {
                    Float.MIN_VALUE
                } else {
                    rawBlurRadius
                }
                // packedOffset is (x << 32) | y, both as raw Float32 bits
                val packedOffset = shadow.offset
                val offsetX = Float.fromBits((packedOffset shr 32).toInt())
                val offsetY = Float.fromBits((packedOffset and 0xFFFFFFFFL).toInt())
                val shadowColor = ColorUtils.toArgb(shadow.color)
                setShadowLayer(blurRadius, offsetX, offsetY, shadowColor)
            }
        }
    }

    fun setTextDecoration(decoration: TextDecorationHolder?) {
        if (decoration != null && textDecoration != decoration) {
            textDecoration = decoration
            val flags = decoration.mask
            // Bit 1 of the mask turns on underline and bit 2 strike-through; a mask of 3 sets
            // both.
            isUnderlineText = (flags or 1) == flags
            val flags2 = decoration.mask
            isStrikeThruText = (flags2 or 2) == flags2
        }
    }
}
