/*
 * Positions a dropdown popup next to its anchor inside the window. calculatePosition tries
 * candidate x and y coordinates in a fixed order and keeps the first that fits. It reports the
 * anchor and the resulting popup rectangle through onPositionCalculated, then returns the position
 * packed into one Long. equals and hashCode cover the three constructor properties, so two
 * providers built from equal values compare equal.
 */
package app.ui.compose2

import app.density.Direction
import app.density.DpOffsets
import app.density.PixelRect
import app.density.ScreenDensity
import kotlin.math.max
import popup.PositionProvider

class DropdownMenuPositionProvider(
    val contentOffset: Long,
    val density: ScreenDensity,
    val onPositionCalculated: (PixelRect, PixelRect) -> Unit
) : PositionProvider {
    override fun calculatePosition(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: Direction,
        popupContentSize: Long
    ): Long {
        val verticalMargin = density.roundToPx(MenuMetrics.verticalMargin)
        // Offsets and sizes are packed as two 32-bit halves: x / width high, y / height low.
        val contentOffsetX = density.roundToPx(Float.fromBits((contentOffset shr 32).toInt()))
        val contentOffsetY = density.roundToPx(Float.fromBits((contentOffset and 0xffffffffL).toInt()))
        val popupWidth = (popupContentSize shr 32).toInt()
        val popupHeight = (popupContentSize and 0xffffffffL).toInt()
        val windowWidth = (windowSize shr 32).toInt()
        val windowHeight = (windowSize and 0xffffffffL).toInt()

        // Compute horizontal position.
        val toRight = anchorBounds.left + contentOffsetX
        val toLeft = anchorBounds.right - contentOffsetX - popupWidth
        val toDisplayRight = windowWidth - popupWidth
        val toDisplayLeft = 0
        // Ltr prefers starting at the anchor's left edge and Rtl prefers ending at its right edge;
        // the first candidate lying fully inside 0..windowWidth wins, and toLeft is the fallback.
        // Example: width 1080, popup 400, anchor 800..1000, no offset: toRight 800 overflows at
        // 1200, so toLeft 600 is chosen.
        val x =
            if (layoutDirection == Direction.Ltr) {
                sequenceOf(
                    toRight,
                    toLeft,
                    // If the anchor is outside of the window on the left, use toDisplayLeft.
                    // Otherwise, toDisplayRight.
                    if (anchorBounds.left >= 0) toDisplayRight else toDisplayLeft
                )
            } else {
                sequenceOf(
                    toLeft,
                    toRight,
                    // If the anchor is outside of the window on the right, use toDisplayRight.
                    // Otherwise, toDisplayLeft.
                    if (anchorBounds.right <= windowWidth) toDisplayLeft else toDisplayRight
                )
            }.firstOrNull {
                it >= 0 && it + popupWidth <= windowWidth
            } ?: toLeft

        // Compute vertical position.
        val toBottom = max(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val toTop = anchorBounds.top - contentOffsetY - popupHeight
        val toCenter = anchorBounds.top - popupHeight / 2
        val toDisplayBottom = windowHeight - popupHeight - verticalMargin
        val y = sequenceOf(
            toBottom,
            toTop,
            toCenter,
            toDisplayBottom
        ).firstOrNull {
            it >= verticalMargin && it + popupHeight <= windowHeight - verticalMargin
        } ?: toTop

        onPositionCalculated(
            anchorBounds,
            PixelRect(x, y, popupWidth + x, popupHeight + y)
        )
        // y is masked before the OR because a negative y widened to Long would set all high bits
        // and overwrite x.
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset ||
            density != other.density ||
            onPositionCalculated != other.onPositionCalculated
        ) {
            return false
        }

        return true
    }

    /**
     * Combines the same three properties that equals compares, so equal providers hash equally.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String = "DropdownMenuPositionProvider(" +
        "contentOffset=${DpOffsets.describe(contentOffset)}, " +
        "density=$density, " +
        "onPositionCalculated=$onPositionCalculated)"
}
