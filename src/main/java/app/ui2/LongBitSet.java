/*
 * Multipurpose holder of one long (bits) and one Object (next), whose meaning depends on which
 * constructor and methods are used. With the no-argument constructor it acts as an unbounded bit
 * set: each node stores 64 bits, and higher positions live in a chain of LongBitSet nodes reached
 * through next. consumeFling instead treats bits as two packed floats and next as a ScrollAxis or
 * null. onFailure treats next as a Dispatcher. kind records the constructor used and only changes
 * how toString behaves.
 */
package app.ui2;

import java.util.concurrent.atomic.AtomicLong;

import checks.Checks;
import app.common.Dispatcher;
import geometry.OffsetUtils;
import gestures.ScrollAxis;
import input.RouteItem;
import streams.StreamSource;
import tasks.FailureCallback;
import tasksource.TaskSource;

public final class LongBitSet implements FailureCallback {
    public final int kind;
    public long bits;
    public Object next;

    public LongBitSet(TaskSource source) {
        this.kind = 3;
        Checks.checkNotNull(source);
        this.next = source;
    }

    public LongBitSet() {
        this.kind = 1;
        this.bits = 0L;
    }

    public LongBitSet(StreamSource source) {
        this.kind = 4;
        this.next = source;
        this.bits = 262144L;
    }

    public LongBitSet(Object obj, long j, int i) {
        this.kind = i;
        this.next = obj;
        this.bits = j;
    }

    public long consumeFling(RouteItem velocity, float decay) {
        long velocityPx = OffsetUtils.minus(velocity.position, velocity.previousPosition);
        long newVelocity = OffsetUtils.plus(this.bits, velocityPx);
        this.bits = newVelocity;
        ScrollAxis orientation = (ScrollAxis) this.next;
        // Without an axis, the threshold is compared with the 2D distance of the accumulated
        // offset. With an axis, it is compared with the absolute value of that axis's component.
        // bits keeps the accumulated total either way.
        if ((orientation == null ? OffsetUtils.distance(newVelocity) : Math.abs(toFloatValue(newVelocity))) >= decay) {
            if (orientation == null) {
                long current = this.bits;
                // Subtracts decay along the unit direction. For example, (30, 40) has distance 50,
                // so with decay 10 the result is (30, 40) − (6, 8) = (24, 32).
                long offset = OffsetUtils.times(OffsetUtils.div(current, OffsetUtils.distance(current)), decay);
                return OffsetUtils.minus(this.bits, offset);
            }
            // Moves the axis component toward zero by decay: 30 becomes 20 and −30 becomes −20.
            // The cross-axis half is copied back unchanged.
            float remaining = toFloatValue(this.bits) - Math.signum(toFloatValue(this.bits)) * decay;
            long other = this.bits;
            ScrollAxis horizontal = ScrollAxis.Horizontal;
            float crossAxis = Float.intBitsToFloat((int) (orientation == horizontal ? other & 0xffffffffL : other >> 32));
            if (orientation == horizontal) {
                return (long) Float.floatToRawIntBits(remaining) << 32 | Float.floatToRawIntBits(crossAxis) & 0xffffffffL;
            }
            return (long) Float.floatToRawIntBits(crossAxis) << 32 | Float.floatToRawIntBits(remaining) & 0xffffffffL;
        }
        // Both components NaN: no offset
        return 9205357640488583168L;
    }

    /**
     * Positions past this node go to the next node. If there is none, nothing is cleared and no
     * node is created.
     */
    public void clearBit(int n) {
        if (n >= 64) {
            LongBitSet longBitSet = (LongBitSet) this.next;
            if (longBitSet != null) {
                longBitSet.clearBit(n - 64);
            }
            return;
        }
        this.bits &= ~(1L << n);
    }

    /**
     * Counts set bits at positions below n across the chain. For example, n = 70 with a next node
     * gives bitCount(bits) + next.countBitsBefore(6). Without a next node, any n ≥ 64 counts the
     * whole word.
     */
    public int countBitsBefore(int n) {
        LongBitSet longBitSet = (LongBitSet) this.next;
        if (longBitSet == null) {
            if (n >= 64) {
                return Long.bitCount(this.bits);
            }
            return Long.bitCount(this.bits & (1L << n) - 1L);
        }
        if (n < 64) {
            return Long.bitCount(this.bits & (1L << n) - 1L);
        }
        int rightCount = longBitSet.countBitsBefore(n - 64);
        return Long.bitCount(this.bits) + rightCount;
    }

    public void ensureNext() {
        LongBitSet longBitSet = (LongBitSet) this.next;
        if (longBitSet == null) {
            this.next = new LongBitSet();
        }
    }

    /**
     * Reading past 64 creates missing nodes through ensureNext.
     */
    public boolean getBit(int n) {
        if (n >= 64) {
            ensureNext();
            return ((LongBitSet) this.next).getBit(n - 64);
        }
        return (this.bits & 1L << n) != 0L;
    }

    /**
     * Shifts bits at position i and above up by one, keeps the bits below i, then writes z at i.
     * For example, bits 0b101 with i = 1 becomes 0b1001 before bit 1 is set or cleared.
     */
    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            ensureNext();
            ((LongBitSet) this.next).insertBit(i - 64, z);
            return;
        }
        long currentBits = this.bits;
        boolean lastBit = (Long.MIN_VALUE & currentBits) != 0;
        long lowerMask = (1L << i) - 1L;
        this.bits = (currentBits & ~lowerMask) << 1 | currentBits & lowerMask;
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The bit pushed out of position 63 is inserted at position 0 of the next node, so the
        // shift ripples down the chain. It is skipped only when that bit is clear and there is no
        // next node.
        if (lastBit || this.next != null) {
            ensureNext();
            ((LongBitSet) this.next).insertBit(0, lastBit);
        }
    }

    /**
     * next must be a Dispatcher whose arg is an AtomicLong; any exception stores the current bits
     * there.
     */
    @Override
    public void onFailure(Exception exception) {
        Dispatcher dispatcher = (Dispatcher) this.next;
        long bits = this.bits;
        ((AtomicLong) dispatcher.arg).set(bits);
    }

    /**
     * With next equal to Horizontal the upper 32 bits are read as a float; otherwise the lower 32
     * bits.
     */
    public float toFloatValue(long packed) {
        return Float.intBitsToFloat((int) ((ScrollAxis) this.next == ScrollAxis.Horizontal ? packed >> 32 : packed & 0xffffffffL));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                if (this.next == null) {
                    return Long.toBinaryString(this.bits);
                }
                String nextString = ((LongBitSet) this.next).toString();
                // Higher nodes print first, separated by "xx", so a two-node chain prints as
                // nextBits + "xx" + thisBits.
                return nextString + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }

    /**
     * Removes position n and shifts higher bits down by one. For example, 0b1110 with n = 1
     * returns true and leaves 0b110. The next node's bit 0 then moves into position 63.
     */
    public boolean removeBit(int n) {
        if (n >= 64) {
            ensureNext();
            return ((LongBitSet) this.next).removeBit(n - 64);
        }
        long mask = 1L << n;
        long bits = this.bits;
        boolean bit = (bits & mask) != 0L;
        long value = bits & ~mask;
        this.bits = value;
        long lowerMask = mask - 1L;
        // Bit n is cleared first, so the bit that rotateRight wraps into position 63 is always
        // zero: for n = 0 it is the cleared bit, and otherwise bit 0 lies in the lower mask.
        this.bits = value & lowerMask | Long.rotateRight(~lowerMask & value, 1);
        LongBitSet longBitSet = (LongBitSet) this.next;
        if (longBitSet != null) {
            if (longBitSet.getBit(0)) {
                setBit(63);
            }
            ((LongBitSet) this.next).removeBit(0);
        }
        return bit;
    }

    /**
     * Zeroes every node but keeps the chain, so its length stays the same.
     */
    public void clearAll() {
        this.bits = 0L;
        LongBitSet longBitSet = (LongBitSet) this.next;
        if (longBitSet != null) {
            longBitSet.clearAll();
        }
    }

    public void setBit(int n) {
        if (n >= 64) {
            ensureNext();
            ((LongBitSet) this.next).setBit(n - 64);
            return;
        }
        this.bits |= 1L << n;
    }
}
