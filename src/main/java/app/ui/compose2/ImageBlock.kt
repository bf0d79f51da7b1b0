/*
 * Value type for an image block: a url plus optional width and height, with equality, hashing and
 * toString covering all three.
 */
package app.ui.compose2

/**
 * Image content block with optional dimensions.
 */
class ImageBlock(
    val url: String,
    val width: Int?,
    val height: Int?,
) : ContentBlock() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageBlock) return false
        return url == other.url && width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null dimension hashes as 0, so width null and width 0 give the same hash but are still
        // unequal.
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Image(url=$url, width=$width, height=$height)"
    }
}
