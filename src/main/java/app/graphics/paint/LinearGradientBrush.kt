/*
 * Describes a linear gradient and builds an Android LinearGradient shader for a given size,
 * clamped at both ends. The start and end offsets, and the size passed to createShader, are each
 * packed into one Long, with the x float bits in the upper 32 bits and the y bits in the lower 32.
 * createShader unpacks them, applies the inherited colour and stop checks and array builders, then
 * creates the shader. equals and hashCode cover colors, stops and both offsets, comparing offsets
 * through OffsetUtils.
 */
package app.graphics.paint

import android.graphics.LinearGradient
import android.graphics.Shader
import app.graphics.offset.OffsetUtils

class LinearGradientBrush(
    val colors: List<Int>,
    stops: ArrayList<Float>?,
    val start: Long,
    val end: Long
) : LayoutNodeHost() {
    val stops: List<Float>? = stops

    override fun createShader(size: Long): Shader {
        // Each half stays raw Int bits and is only read as a float below, so a substituted size
        // coordinate keeps its exact bits.
        val sizeX = (size shr 32).toInt()
        val sizeY = (size and 0xffffffffL).toInt()
        val startXBits = (start shr 32).toInt()
        val startYBits = (start and 0xffffffffL).toInt()
        val endXBits = (end shr 32).toInt()
        val endYBits = (end and 0xffffffffL).toInt()
        // An infinite coordinate is replaced by the matching coordinate of the size
        val startX =
            Float.fromBits(if (Float.fromBits(startXBits) == Float.POSITIVE_INFINITY) sizeX else startXBits)
        val startY =
            Float.fromBits(if (Float.fromBits(startYBits) == Float.POSITIVE_INFINITY) sizeY else startYBits)
        // For example, an end of (Infinity, 0) on a 100 by 50 size becomes (100, 0).
        val endX =
            Float.fromBits(if (Float.fromBits(endXBits) == Float.POSITIVE_INFINITY) sizeX else endXBits)
        val endY =
            Float.fromBits(if (Float.fromBits(endYBits) == Float.POSITIVE_INFINITY) sizeY else endYBits)
        checkColorStops(colors, stops)
        val count = colorCount(colors)
        return LinearGradient(
            startX,
            startY,
            endX,
            endY,
            makeColorArray(count, colors),
            makeStopArray(count, stops, colors),
            Shader.TileMode.CLAMP
        )
    }

    override fun equals(x: Any?): Boolean {
        return if (this === x) {
            true
        } else {
            x is LinearGradientBrush &&
                    colors == x.colors &&
                    stops == x.stops &&
                    OffsetUtils.areEqual(start, x.start) &&
                    OffsetUtils.areEqual(end, x.end)
        }
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // Null stops contribute 0, and each field is folded in with the usual factor of 31.
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + OffsetUtils.hash(start)
        result = 31 * result + OffsetUtils.hash(end)
        return 31 * result
    }

    override fun toString(): String {
        // Only offsets whose both coordinates are finite are printed
        val startValue = if (
            ((((start and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                    (0x8000000080000000uL).toLong()) == 0L
        ) {
            "start=${OffsetUtils.format(start)}, "
        } else {
            ""
        }
        val endValue = if (
            ((((end and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L) and
                    (0x8000000080000000uL).toLong()) == 0L
        ) {
            "end=${OffsetUtils.format(end)}, "
        } else {
            ""
        }
        // tileMode is always printed as Clamp, which matches the CLAMP mode createShader uses.
        return "LinearGradient(" +
                "colors=${colors}, " +
                "stops=${stops}, " +
                startValue +
                endValue +
                "tileMode=Clamp" +
                ")"
    }
}
