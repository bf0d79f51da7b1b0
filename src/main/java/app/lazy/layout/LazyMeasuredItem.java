/*
 * Holds one measured item of a lazy list or grid: its child placeables, key, span and lane, plus
 * sizes and offsets fixed at construction. A layout pass must call position or position2 first,
 * which records the packed position and the bounds used for animation checks, and only then
 * placeChildren, which places each placeable at that position and, when an animation holder exists
 * for the child, blends in its animated offset. placeChildren stops through Checks.fail while
 * mainAxisOffset still holds its Integer.MIN_VALUE marker.
 */
package app.lazy.layout;

import app.coroutine.state.Coroutines;
import app.density.CacheEntry;
import app.density.ListItemState;
import app.layout.core.ItemPlacementScope;
import app.layout.core.MeasuredPlaceable;
import app.lazy.core.AuthRepository;
import app.lazy.core.ComponentHolder;
import app.lazy.core.IndexedItem;
import app.util.Checks;
import app.util2.CardStatus;

import java.util.List;

public final class LazyMeasuredItem implements IndexedItem {
    public final androidx.compose.foundation.lazy.layout.b_2 animations;
    public final Object contentType;
    public final int crossAxisSize;
    public final int endOffset;

    /**
     * Set by cancel and reported by isCanceled; no other code here reads it.
     */
    public boolean canceled;
    public final Object key;
    /**
     * Stays -1 until position2 stores a line index; position always passes -1.
     */
    public int lineIndex;
    public final ListItemState layoutDirection;
    /**
     * Bounds written by position2 and read by placeChildren to decide when a child's animation is
     * cut short.
     */
    public int minOffset;
    public int maxOffset;
    public final int index;
    public final List placeables;
    public final long placementDelta;
    public final long packedOffset;
    public final long itemOffset;
    /**
     * Holds x in the high 32 bits and the main-axis offset in the low 32 bits; it is returned for
     * every child index.
     */
    public long packedPosition;
    public int rowIndex;
    public final int size;
    public final int spacingBefore;
    public final int spacingAfter;
    public final int span;
    public final int lane;
    /**
     * Starts at Integer.MIN_VALUE as a not-yet-positioned marker checked by placeChildren.
     */
    public int mainAxisOffset;

    public LazyMeasuredItem(int index, Object key, int crossAxisSize, int startOffset, ListItemState layoutDirection, int spacingBefore, int spacingAfter, List placeables, long placementDelta, Object contentType, androidx.compose.foundation.lazy.layout.b_2 animations, long itemOffset, int lane, int span) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.spacingBefore = spacingBefore;
        this.spacingAfter = spacingAfter;
        this.placeables = placeables;
        this.placementDelta = placementDelta;
        this.contentType = contentType;
        this.animations = animations;
        this.itemOffset = itemOffset;
        this.lane = lane;
        this.span = span;
        this.mainAxisOffset = Integer.MIN_VALUE;
        // Must run after placeables is assigned, because endOffset and packedOffset below depend
        // on it.
        this.size = computeSize(placeables);
        int end = startOffset + this.size;
        // Clamped to zero: startOffset -30 with size 20 gives 0 instead of -10.
        this.endOffset = end >= 0 ? end : 0;
        // cross axis size in the high 32 bits, main axis size in the low 32 bits
        this.packedOffset = (long) this.crossAxisSize << 32 | this.size & 0xffffffffL;
        this.packedPosition = 0L;
        this.lineIndex = -1;
        this.rowIndex = -1;
    }

    @Override
    public int placeableCount() {
        return placeables.size();
    }

    @Override
    public int endOffset() {
        return endOffset;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public int getSpan() {
        return span;
    }

    @Override
    public Object getPlaceableKey(int index) {
        return ((MeasuredPlaceable) placeables.get(index)).getKey();
    }

    @Override
    public long getItemOffset() {
        return itemOffset;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public long getPackedPosition(int childIndex) {
        // The child index is ignored, so all children share the item's position.
        return packedPosition;
    }

    @Override
    public int getLane() {
        return lane;
    }

    /**
     * Scans every placeable and keeps the largest mainAxisSize; an empty list gives 0.
     */
    private static int computeSize(List placeables) {
        int maxSize = 0;
        int sz = placeables.size();
        for (int i = 0; i < sz; i++) {
            maxSize = Math.max(maxSize, ((MeasuredPlaceable) placeables.get(i)).mainAxisSize);
        }
        return maxSize;
    }

    @Override
    public void cancel() {
        canceled = true;
    }

    public final void placeChildren(ItemPlacementScope placementScope, boolean isLookingAhead) {
        if (mainAxisOffset == Integer.MIN_VALUE) {
            // Reached when neither position nor position2 has run since construction.
            Checks.fail("position() should be called first");
        }
        List placeables = this.placeables;
        int positionIdx = 0;
        int size = placeables.size();

        // Walks placeables by index while counting size down, visiting each child once in order.
        while (size > 0) {
            MeasuredPlaceable currPlaceable = (MeasuredPlaceable) placeables.get(positionIdx);
            // This local shadows the field: it is minOffset minus this child's size, the lower
            // bound used in the visibility check.
            int mainAxisOffset = this.minOffset - currPlaceable.mainAxisSize;
            int offset = this.maxOffset;
            long position = this.packedPosition;
            // The lookup may give null, checked below; then no animated offset or layer is applied
            // and the child goes straight to its position.
            ComponentHolder childAccessor = this.animations.a(positionIdx, this.key);
            CardStatus animator = null;
            if (childAccessor != null) {
                if (isLookingAhead) {
                    // In lookahead the raw position is saved on the holder and used unchanged.
                    childAccessor.offset = position;
                } else {
                    // Uses the holder's stored offset as the base unless it equals
                    // ComponentHolder.UNSET, in which case the fresh position is the base.
                    long placementDelta = !CacheEntry.equalsPacked(childAccessor.offset, ComponentHolder.UNSET) ? childAccessor.offset : position;
                    long animatedOffset = ((CacheEntry) childAccessor.offsetState.getValue()).value;
                    long target = CacheEntry.addPacked(placementDelta, animatedOffset);
                    long packedOffset = position;
                    // Only the low 32 bits, the main-axis offset, are compared; with minOffset 0
                    // and child size 50 the bound is -50, so a current offset of -60 and a target
                    // of -55 both lie outside.
                    int primaryOffset = (int) (packedOffset & 4294967295L);
                    // an item moving entirely outside the visible bounds skips its animation
                    if (primaryOffset <= mainAxisOffset && (int) (target & 4294967295L) <= mainAxisOffset || primaryOffset >= offset && (int) (target & 4294967295L) >= offset) {
                        boolean visible = (Boolean) childAccessor.visibleState.getValue();
                        if (visible) {
                            // The coroutine is launched only when the holder's visibleState is
                            // true.
                            Coroutines.launch$default(childAccessor.scope, null, null, new AuthRepository(childAccessor, null, 1), 3);
                        }
                    }
                    // Outside lookahead the child is placed at the animated target rather than the
                    // raw position.
                    position = target;
                }
                animator = childAccessor.animator;
            }

            // The item-wide placementDelta is added last for every child; outside lookahead the
            // holder records the sum as lastOffset.
            long afterPlacement = CacheEntry.addPacked(position, this.placementDelta);
            if (!isLookingAhead && childAccessor != null) {
                childAccessor.lastOffset = afterPlacement;
            }
            // With an animator the child is placed through a layer at that sum plus the
            // placeable's own offset; without one placeAt uses the sum alone.
            if (animator != null) {
                ItemPlacementScope.beginPlacement(placementScope, currPlaceable);
                long origin = CacheEntry.addPacked(afterPlacement, currPlaceable.offset);
                currPlaceable.placeWithLayer(origin, 0.0F, animator);
            } else {
                ItemPlacementScope.placeAt(placementScope, currPlaceable, afterPlacement);
            }

            ++positionIdx;
            --size;
        }

    }

    @Override
    public void position(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight) {
        // Passes -1 for line and row, so items placed this way keep no grid indices.
        this.position2(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1);
    }

    public final void position2(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int lineIndex, int rowIndex) {
        // The field receives layoutHeight, not the mainAxisOffset argument; placeChildren only
        // compares it with Integer.MIN_VALUE.
        this.mainAxisOffset = layoutHeight;
        int x = crossAxisOffset;
        if (this.layoutDirection == ListItemState.Rtl) {
            // Right-to-left mirrors x: width 400, offset 10 and cross size 100 give 290.
            x = layoutWidth - crossAxisOffset - this.crossAxisSize;
        }

        // x 290 and main offset 40 pack to 290 shifted left 32 bits, ORed with 40.
        this.packedPosition = (long) x << 32 | mainAxisOffset & 0xffffffffL;
        this.lineIndex = lineIndex;
        this.rowIndex = rowIndex;
        this.minOffset = -this.spacingBefore;
        // spacingBefore 8, layoutHeight 600 and spacingAfter 8 give bounds -8 and 608.
        this.maxOffset = layoutHeight + this.spacingAfter;
    }
}
