/*
 * Pairs a brush with an alpha as one transfer option, with equality by value. takeOrElse and merge
 * let callers fall back to another option when this one is Unspecified.
 */
package ui.style

import app.graphics.paint.LayoutNodeHost
import app.graphics.paint.PaintBrush
import app.graphics.paint.UnspecifiedColor
import app.interop.Utils

class BrushStyle(
    val value: LayoutNodeHost,
    override val alpha: Float
) : InternalTransferOption {
    override fun getUnspecified(): Long {
        return UnspecifiedColor
    }

    override fun takeOrElse(op: () -> InternalTransferOption): InternalTransferOption = if (this != Unspecified) this else op()

    override fun merge(other: InternalTransferOption): InternalTransferOption = Utils.mergeWithFallback(this, other)

    override fun getBrush(): PaintBrush {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        if (value != other.value) return false
        // compareTo treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which agrees with
        // Float.hashCode below.
        if (alpha.compareTo(other.alpha) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String = "BrushStyle(value=$value, alpha=$alpha)"
}
