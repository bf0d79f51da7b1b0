/*
 * An immutable rectangle given by its left, top, right and bottom edges, with value equality,
 * width and height, a bounding union and a span-overlap ratio. OcrLineGroups uses union and
 * overlapRatio when it chains digit groups, and the quarter-turn function objects build rotated
 * copies of it.
 */
package app.cardscan;

import app.animation.SpecialEffectsUtil;

import kotlin.ranges.RangesKt;

public final class OcrBox {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public OcrBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Overlap of the two spans relative to the shorter one, clamped to [0, 1].
    public static float overlapRatio(float start1, float end1, float start2, float end2) {
        // Example: spans 0..10 and 5..8 overlap by 3 and the shorter span is 3 long, giving 1;
        // disjoint spans give a negative overlap, which is clamped to 0.
        float overlap = Math.min(end1, end2) - Math.max(start1, start2);
        float shorter = Math.min(end1 - start1, end2 - start2);
        // A zero-length or inverted span would make the ratio meaningless or divide by zero.
        if (shorter <= 0.0f) {
            return 0.0f;
        }
        return RangesKt.coerceIn(overlap / shorter, 0.0f, 1.0f);
    }

    /**
     * Positive only when bottom is greater than top; width follows the same rule for right and
     * left.
     */
    public final float height() {
        return this.bottom - this.top;
    }

    public final float width() {
        return this.right - this.left;
    }

    /**
     * Smallest box covering both boxes; a new box is returned and neither input changes.
     */
    public final OcrBox union(OcrBox ocrBox) {
        return new OcrBox(Math.min(this.left, ocrBox.left), Math.min(this.top, ocrBox.top), Math.max(this.right, ocrBox.right), Math.max(this.bottom, ocrBox.bottom));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OcrBox)) {
            return false;
        }
        OcrBox ocrBox = (OcrBox) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
        if (Float.compare(this.left, ocrBox.left) == 0 && Float.compare(this.top, ocrBox.top) == 0 && Float.compare(this.right, ocrBox.right) == 0 && Float.compare(this.bottom, ocrBox.bottom) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + SpecialEffectsUtil.combineHash(SpecialEffectsUtil.combineHash(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31);
    }

    public final String toString() {
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        return "OcrBox(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }
}
