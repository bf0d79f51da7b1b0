/*
 * Stores a requested composing range and applies it to a CacheEntry buffer. Any existing
 * composition is cleared, both ends are clamped into 0..text.y(), and a non-empty range is written
 * in ascending order. Equality, hashing and the string form depend only on start and end.
 */
package app.common.model;

import kotlin.ranges.RangesKt;

public final class SetComposingRegionCommand implements AccountRowLambda {
    public final int end;
    public final int start;

    public SetComposingRegionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final void applyTo(CacheEntry buffer) {
        // Clearing first means an empty clamped range leaves the buffer with no composition (both
        // -1) instead of the old one.
        if (buffer.compositionStart != -1) {
            buffer.compositionStart = -1;
            buffer.compositionEnd = -1;
        }
        a4.e_2 text = buffer.text;
        // Clamp both bounds to the current text length.
        int clampedStart = RangesKt.coerceIn(this.start, 0, text.y());
        int clampedEnd = RangesKt.coerceIn(this.end, 0, text.y());
        // If text.y() returns 4, start=7 and end=9 both clamp to 4, so the range is empty and
        // nothing is set; start=-3 and end=10 become 0..4.
        if (clampedStart != clampedEnd) {
            // Reversed bounds are swapped, so start=5, end=2 marks 2..5 as composing.
            if (clampedStart < clampedEnd) {
                buffer.compositionStart = clampedStart;
                buffer.compositionEnd = clampedEnd;
            } else {
                buffer.compositionStart = clampedEnd;
                buffer.compositionEnd = clampedStart;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) other;
        return this.start == setComposingRegionCommand.start &&
                this.end == setComposingRegionCommand.end;
    }

    @Override
    public final int hashCode() {
        // For example, (2, 5) hashes to 2*31+5 = 67.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
        sb.append(this.start);
        sb.append(", end=");
        return MapHashing.append(sb, this.end, ')');
    }
}
