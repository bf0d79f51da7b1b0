/*
 * Groups the measured items of one line with their spans and cached cross-axis offsets. The line's
 * size is its largest item, endOffset adds spacing and is clamped at zero, and positionItems puts
 * each item at the shared main-axis offset and at the cross-axis offset of its starting column.
 */
package app.lazy.layout;

import app.common.CacheStore;

import java.util.List;

import kotlin.Unit;

public final class MeasuredLine {
    public final LazyMeasuredItem[] items;
    public final CacheStore layoutInfo;
    public final int index;
    public final int size;
    public final int spacing;
    public final List spans;
    public final int endOffset;

    public MeasuredLine(int index, LazyMeasuredItem[] items, CacheStore layoutInfo, List spans, int spacing) {
        this.index = index;
        this.items = items;
        this.layoutInfo = layoutInfo;
        this.spans = spans;
        this.spacing = spacing;
        int maxSize = 0;

        // An empty line keeps size 0, leaving endOffset equal to spacing or zero if spacing is
        // negative.
        for (LazyMeasuredItem item : items) {
            maxSize = Math.max(maxSize, item.size);
        }

        this.size = maxSize;
        int end = this.size + this.spacing;
        // Item sizes 30 and 50 with spacing 8 give size 50 and endOffset 58.
        this.endOffset = end >= 0 ? end : 0;
    }

    public final LazyMeasuredItem[] positionItems(int mainAxisOffset, int layoutWidth, int layoutHeight) {
        LazyMeasuredItem[] items = this.items;
        int spanIndex = 0;
        int column = 0;

        for (int i = 0; i < items.length; ++i) {
            LazyMeasuredItem item = items[i];
            int span = (int) ((ItemSpan) this.spans.get(spanIndex)).span;
            // Each item gets this line's index and its starting column as line and row.
            item.position2(mainAxisOffset, ((int[]) this.layoutInfo.crossAxisOffsets)[column], layoutWidth, layoutHeight, this.index, column);
            Unit unit = Unit.INSTANCE;
            // Columns advance by span, so spans 2 and 1 start items at columns 0 and 2.
            column += span;
            ++spanIndex;
        }

        return items;
    }
}
