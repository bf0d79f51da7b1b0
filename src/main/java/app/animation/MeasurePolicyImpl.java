/*
 * Box-style measure policy that stacks all children at the origin and reports the size of the
 * largest child. measure measures each child with the same constraints and takes the maximum width
 * and height. It records that size in the shared OffsetStateHolder and returns a layout whose
 * block places every child at 0,0. Each intrinsic method returns the maximum of the children's
 * matching intrinsic.
 */
package app.animation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import collections.CollectionDefaults;
import geometry.IntSize;
import app.layout.core.BoxMeasurePolicy;
import app.layout.core.IntrinsicMeasureScope;
import app.layout.core.Measurable;
import app.layout.core.MeasureResult2;
import app.layout.core.MeasureScope;
import app.layout.core.Placeable;

public final class MeasurePolicyImpl implements BoxMeasurePolicy {
    /**
     * Becomes true on the first lookahead measure and is never reset here. Once it is set,
     * ordinary measure passes stop writing the size, so the lookahead size is the one kept.
     */
    public boolean placedOnce = false;
    /**
     * Receives the measured size as a packed IntSize in its offsetState on each write.
     */
    public final OffsetStateHolder sizeState;

    public MeasurePolicyImpl(OffsetStateHolder offsetStateHolder) {
        this.sizeState = offsetStateHolder;
    }

    @Override // app.layout.core.BoxMeasurePolicy
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int maxIntrinsicWidth = measurable.maxIntrinsicWidth(i);
        // size is the last index, and the loop covers indices 1 through it inclusive before
        // exiting at the break; a single child skips the loop entirely.
        int size = list.size() - 1;
        int i2 = 1;
        if (1 <= size) {
            while (true) {
                int maxIntrinsicWidth2 = ((Measurable) list.get(i2)).maxIntrinsicWidth(i);
                if (maxIntrinsicWidth2 > maxIntrinsicWidth) {
                    maxIntrinsicWidth = maxIntrinsicWidth2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicWidth;
    }

    @Override // app.layout.core.BoxMeasurePolicy
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int minIntrinsicHeight = measurable.minIntrinsicHeight(i);
        int size = list.size() - 1;
        int i2 = 1;
        if (1 <= size) {
            while (true) {
                int minIntrinsicHeight2 = ((Measurable) list.get(i2)).minIntrinsicHeight(i);
                if (minIntrinsicHeight2 > minIntrinsicHeight) {
                    minIntrinsicHeight = minIntrinsicHeight2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicHeight;
    }

    @Override // app.layout.core.BoxMeasurePolicy
    public final MeasureResult2 measure(MeasureScope measureScope, List list, long j) {
        // Children are measured in list order and kept in that order, which also becomes their
        // placement order.
        ArrayList arrayList = new ArrayList(list.size());
        List list2 = list;
        int size = ((Collection) list2).size();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Placeable measure = ((Measurable) list.get(i3)).measure(j);
            i = Math.max(i, measure.width);
            i2 = Math.max(i2, measure.height);
            arrayList.add(measure);
        }
        // Before any lookahead pass every measure writes the size; after one, only lookahead
        // passes do.
        boolean isLookingAhead = measureScope.isLookingAhead();
        OffsetStateHolder offsetStateHolder = this.sizeState;
        if (isLookingAhead) {
            this.placedOnce = true;
            // Width goes into the high 32 bits and height into the low. Children of 40x20 and
            // 30x50 give width 40 and height 50, packed as (40 << 32) | 50.
            offsetStateHolder.offsetState.setValue(new IntSize((i2 & 4294967295L) | ((long) i << 32)));
        } else if (!this.placedOnce) {
            offsetStateHolder.offsetState.setValue(new IntSize((i2 & 4294967295L) | ((long) i << 32)));
        }
        PlaceChildrenBlock placeChildrenBlock = new PlaceChildrenBlock(arrayList, 0);
        // The layout reports the same maximum width and height with an empty map and places
        // children through the block built just above.
        return measureScope.layout(i, i2, CollectionDefaults.emptyMap(), placeChildrenBlock);
    }

    @Override // app.layout.core.BoxMeasurePolicy
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int minIntrinsicWidth = measurable.minIntrinsicWidth(i);
        int size = list.size() - 1;
        int i2 = 1;
        if (1 <= size) {
            while (true) {
                int minIntrinsicWidth2 = ((Measurable) list.get(i2)).minIntrinsicWidth(i);
                if (minIntrinsicWidth2 > minIntrinsicWidth) {
                    minIntrinsicWidth = minIntrinsicWidth2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicWidth;
    }

    @Override // app.layout.core.BoxMeasurePolicy
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        Measurable measurable = (Measurable) list.get(0);
        int maxIntrinsicHeight = measurable.maxIntrinsicHeight(i);
        int size = list.size() - 1;
        int i2 = 1;
        if (1 <= size) {
            while (true) {
                int maxIntrinsicHeight2 = ((Measurable) list.get(i2)).maxIntrinsicHeight(i);
                if (maxIntrinsicHeight2 > maxIntrinsicHeight) {
                    maxIntrinsicHeight = maxIntrinsicHeight2;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicHeight;
    }
}
