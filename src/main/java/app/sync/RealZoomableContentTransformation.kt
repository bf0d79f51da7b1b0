/*
 * Holds one snapshot of a zoomable content's transform (scale, scale metadata, offset, optional
 * centroid and content size) as a data class whose toString, hashCode and equals are written by
 * hand. Each of the three folds in a rotationZ term fixed at 0f, so the value reports a fourth
 * transform component while only the six constructor properties can vary between instances.
 */
package app.sync

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ScaleFactor

// rotationZ is always 0 and is therefore not stored.
data class RealZoomableContentTransformation(
    val isSpecified: Boolean,
    val scale: ScaleFactor,
    val scaleMetadata: CentOption,
    val offset: Offset,
    val centroid: Offset?,
    val contentSize: Size) {

    override fun toString(): String {
        // The rotationZ part always prints as 0.0, because the constant 0.0f is converted each
        // time.
        return ((((((("RealZoomableContentTransformation(isSpecified=" + isSpecified) + ", scale=" + scale.toString()) + ", scaleMetadata=" + scaleMetadata.toString()) + ", offset=" + offset.toString()) + ", centroid=" + centroid.toString()) + ", contentSize=" + contentSize.toString()) + ", rotationZ=" + 0.0f.toString()) + ")"
    }

    override fun hashCode(): Int {
        var result = isSpecified.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + scaleMetadata.hashCode()
        result = 31 * result + offset.hashCode()
        // A null centroid contributes 0 to the hash, while equals still tells null apart from any
        // real centroid.
        result = 31 * result + (centroid?.hashCode() ?: 0)
        result = 31 * result + contentSize.hashCode()
        // Mixing in the hash of 0f is a final constant step, so it shifts every result equally and
        // does not change which instances collide.
        result = 31 * result + 0.0f.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealZoomableContentTransformation) return false
        if (isSpecified != other.isSpecified) return false
        if (scale != other.scale) return false
        if (scaleMetadata != other.scaleMetadata) return false
        if (offset != other.offset) return false
        if (centroid != other.centroid) return false
        if (contentSize != other.contentSize) return false
        // Comparing the constant with itself always yields 0, so equality rests only on the six
        // stored properties.
        if (0.0f.compareTo(0.0f) != 0) return false
        return true
    }
}
