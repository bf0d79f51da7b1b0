/*
 * Packs two floats into one long, end in the high 32 bits and start in the low 32, with one packed
 * value reserved as unspecified; both getters throw IllegalStateException on that value.
 */
package app.screen3;

import app.screen3.y4_2;

public final class FloatRange {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Compared by exact bits, so only this one pattern counts as unspecified.
     */
    public static final long UNSPECIFIED = y4_2.h(Float.NaN, Float.NaN);
    public final long packedRange;

    public FloatRange(long packedRange) {
        this.packedRange = packedRange;
    }

    public static final float getStart(long packed) {
        if (packed != UNSPECIFIED) {
            // Packed 0x3F80000040000000 gives start 2.0 from the low word, while getEnd reads 1.0
            // from the high word.
            return Float.intBitsToFloat((int) (packed & 4294967295L));
        }
        throw new IllegalStateException("SliderRange is unspecified");
    }

    public static final float getEnd(long packed) {
        if (packed != UNSPECIFIED) {
            return Float.intBitsToFloat((int) (packed >> 32));
        }
        throw new IllegalStateException("SliderRange is unspecified");
    }

    @Override
    public final boolean equals(Object other) {
        // Bitwise comparison, so identical NaN bit patterns are equal.
        return (other instanceof FloatRange) && this.packedRange == ((FloatRange) other).packedRange;
    }

    @Override
    public final int hashCode() {
        long packed = this.packedRange;
        return (int) (packed ^ (packed >>> 32));
    }

    @Override
    public final String toString() {
        if (this.packedRange == UNSPECIFIED) {
            return "FloatRange.Unspecified";
        }
        return getEnd(this.packedRange) + ".." + getStart(this.packedRange);
    }
}
