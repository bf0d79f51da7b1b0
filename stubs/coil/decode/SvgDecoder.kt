// Stand-in for Coil 2's decoders (io.coil-kt:coil and coil-svg, AARs that no registry here serves):
// SvgDecoder renders SVG data with Skia's SVG support at its own size (or 512 px when it has none).
package coil.decode

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Data
import org.jetbrains.skia.svg.SVGDOM
import org.jetbrains.skia.svg.SVGLengthContext

interface Decoder {
    fun decode(): ImageBitmap

    fun interface Factory {
        /** A decoder for these bytes, or null when they are not this factory's format. */
        fun create(bytes: ByteArray): Decoder?
    }
}

class SvgDecoder(private val bytes: ByteArray) : Decoder {
    override fun decode(): ImageBitmap {
        val dom = SVGDOM(Data.makeFromBytes(bytes))
        val root = dom.root
        val viewBox = root?.viewBox
        val size = root?.getIntrinsicSize(SVGLengthContext(DEFAULT_SIZE, DEFAULT_SIZE))
        val w = size?.x?.takeIf { it > 0f } ?: viewBox?.width?.takeIf { it > 0f } ?: DEFAULT_SIZE
        val h = size?.y?.takeIf { it > 0f } ?: viewBox?.height?.takeIf { it > 0f } ?: DEFAULT_SIZE
        dom.setContainerSize(w, h)
        val bitmap = Bitmap()
        bitmap.allocN32Pixels(w.toInt(), h.toInt())
        dom.render(Canvas(bitmap))
        return bitmap.asComposeImageBitmap()
    }

    class Factory : Decoder.Factory {
        override fun create(bytes: ByteArray): Decoder? {
            val head = String(bytes, 0, minOf(bytes.size, 1024), Charsets.UTF_8)
            return if (head.contains("<svg")) SvgDecoder(bytes) else null
        }
    }

    private companion object {
        const val DEFAULT_SIZE = 512f
    }
}
