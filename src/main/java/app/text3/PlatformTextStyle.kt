/*
 * Holds an optional span style and an optional paragraph style as one value, and compares and
 * hashes it by both fields.
 */
package app.text3

/**
 * Pairs a platform span style with a platform paragraph style.
 */
class PlatformTextStyle constructor(
    val spanStyle: PlatformSpanStyle?, val paragraphStyle: PlatformParagraphStyle?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false
        if (spanStyle != other.spanStyle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, a span hash of 5 with a null paragraph style
        // gives 31*5 = 155.
        var result = spanStyle?.hashCode() ?: 0
        result = 31 * result + (paragraphStyle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=$spanStyle, paragraphSyle=$paragraphStyle)"
    }
}
