/*
 * Packs two 32-bit values into one long, the first in the high half and the second in the low
 * half, and clamps packed text ranges to a maximum.
 */
package app.util3;

import app.checks.Preconditions;
import app.text3.TextRange;

public abstract class TextRangeUtils {
    /**
     * Each half is clamped to 0..maxValue; if neither changes the same long is returned, otherwise
     * it is repacked, so with maxValue 5 a range of 2 to 9 becomes 2 to 5.
     */
    public static final long coerceTextRange(int maxValue, long range) {
        int origin = TextRange.ORIGIN;
        int start = (int) (range >> 32);
        int coercedStart = start;
        if (coercedStart < 0) {
            coercedStart = 0;
        }
        if (coercedStart > maxValue) {
            coercedStart = maxValue;
        }
        int end = (int) (4294967295L & range);
        int coercedEnd = 0;
        if (end >= 0) {
            coercedEnd = end;
        }
        if (coercedEnd > maxValue) {
            coercedEnd = maxValue;
        }
        return (coercedStart == start && coercedEnd == end) ? range : packTextRange(coercedStart, coercedEnd);
    }

    public static final long packFloatRange(float first, float second) {
        return Float.floatToRawIntBits(second) & 4294967295L | ((long) Float.floatToRawIntBits(first) << 32);
    }

    public static final long packTextRange(int start, int end) {
        if (start < 0 || end < 0) {
            Preconditions.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // For start 1 and end 3 the result is 2^32 + 3 = 4294967299.
        long packed = (end & 4294967295L) | ((long) start << 32);
        int origin = TextRange.ORIGIN;
        return packed;
    }
}
