/*
 * Computes the x offset of a pager indicator from the pager's current index and scroll fraction.
 * measure gives the position of the current item and of its neighbour in the scroll direction. The
 * offset is interpolated between those two positions by the fraction, clamped to the item range
 * and scaled by spacing plus padding. The result is packed into a CacheEntry long. Both kind
 * branches compute the same value.
 */
package app.auth2;

import app.pager.FlowHolder;
import app.task.FloatState;
import app.units.CacheEntry;
import app.density.Density;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ScrollOffsetFunction implements Function1 {
    public final int kind;
    /**
     * Maps an item index to a position; the result is read as a Number.
     */
    public final Function1 measure;
    public final FlowHolder state;
    public final int itemCount;
    public final int spacing;
    public final int padding;

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Density density = (Density) obj;
        switch (kind) {
            case 0: {
                FlowHolder state = this.state;
                Integer current = state.currentIndex();
                Function1 measure = this.measure;
                // For example, with current index 2 and a measure that returns its input,
                // currentOffset is 2.
                int currentOffset = ((Number) measure.invoke(current)).intValue();
                float fractionOffset = ((FloatState) state.scrollState.value).getFloatValue();
                // The sign of the fraction picks the neighbour: 0.3 uses index 3, -0.3 uses index
                // 1, and 0 measures the current index again, so the difference is 0.
                float offsetToNextItem = ((Number) measure.invoke(state.currentIndex() + (int) Math.signum(fractionOffset))).intValue() - currentOffset;
                // For example, a fraction of 0.5, a difference of 1 and a currentOffset of 2 give
                // a position of 2.5; a fraction of -0.5 gives 2 + 0.5 × (1 − 2) = 1.5.
                float position = Math.abs(fractionOffset) * offsetToNextItem + currentOffset;
                int lastIndex = itemCount - 1;
                // The position is clamped to [0, itemCount − 1]. With zero items, lastIndex is −1
                // and is replaced by 0, so the position is forced to 0.
                float clampedValue = RangesKt.coerceIn(position, 0.0F, lastIndex < 0 ? 0 : lastIndex);
                // x in the high 32 bits, y (always 0) in the low 32 bits
                long offset = (long) (int) ((spacing + padding) * clampedValue) << 32 | 0 & 0xffffffffL;
                // Before packing, the product is truncated to int. For example, with spacing 8 and
                // padding 4, a position of 2.5 gives 30, and 2.45 gives 29.4, which becomes 29.
                return new CacheEntry(offset);
            }
            default: {
                FlowHolder state = this.state;
                Integer current = state.currentIndex();
                Function1 measure = this.measure;
                int currentOffset = ((Number) measure.invoke(current)).intValue();
                float fractionOffset = ((FloatState) state.scrollState.value).getFloatValue();
                float offsetToNextItem = ((Number) measure.invoke(state.currentIndex() + (int) Math.signum(fractionOffset))).intValue() - currentOffset;
                float position = Math.abs(fractionOffset) * offsetToNextItem + currentOffset;
                int lastIndex = itemCount - 1;
                float clampedValue = RangesKt.coerceIn(position, 0.0F, lastIndex < 0 ? 0 : lastIndex);
                // Packed the same way as in kind 0: x in the high half, 0 in the low half.
                long offset = (long) (int) ((spacing + padding) * clampedValue) << 32 | 0 & 0xffffffffL;
                return new CacheEntry(offset);
            }
        }
    }

    /**
     * Parameter mapping: i is itemCount, i2 is spacing, i3 is padding and i4 is the kind.
     */
    public ScrollOffsetFunction(Function1 function1, FlowHolder flowHolder, int i, int i2, int i3, int i4) {
        kind = i4;
        measure = function1;
        state = flowHolder;
        itemCount = i;
        spacing = i2;
        padding = i3;
    }
}
