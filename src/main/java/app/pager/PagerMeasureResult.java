/*
 * Snapshot of one pager layout pass. It records the visible items and their offsets, item size and
 * spacing, the viewport start and end offsets, the first and current items with a fractional page
 * offset, and the items laid out before and after the visible range. The layout-result members are
 * forwarded to the wrapped measureResult. applyScroll handles a small scroll without a new pass:
 * if the shift keeps the first item within one stride and the items inside the viewport bounds, it
 * moves every item and returns an updated copy. Otherwise it returns null.
 */
package app.pager;

import app.dispatch2.c1_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import app.layout.core.m0_2;

public final class PagerMeasureResult implements m0_2 {
    public final List visibleItems;
    public final int itemSize;
    public final int spacing;
    public final int padding;
    public final c1_2 orientation;
    public final int startOffset;
    public final int endOffset;
    public final int layoutSize;
    public final AmountLabelLambda firstItem;
    public final AmountLabelLambda currentItem;
    public final float offsetFraction;
    public final int firstItemOffset;
    public final boolean canScrollForward;
    public final f1.n_2 positionInfo;
    /**
     * Supplies the width, height and the other forwarded layout members.
     */
    public final m0_2 measureResult;
    /**
     * When true, applyScroll always returns null.
     */
    public final boolean remeasureNeeded;
    public final List itemsBefore;
    public final List itemsAfter;
    public final gb0.b0_2 coroutineScope;

    public PagerMeasureResult(List visibleItems, int itemSize, int spacing, int padding, c1_2 orientation, int startOffset, int endOffset, int layoutSize, AmountLabelLambda firstItem, AmountLabelLambda currentItem, float offsetFraction, int firstItemOffset, boolean canScrollForward, f1.n_2 positionInfo, m0_2 measureResult, boolean remeasureNeeded, List itemsBefore, List itemsAfter, gb0.b0_2 coroutineScope) {
        this.visibleItems = visibleItems;
        this.itemSize = itemSize;
        this.spacing = spacing;
        this.padding = padding;
        this.orientation = orientation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.layoutSize = layoutSize;
        this.firstItem = firstItem;
        this.currentItem = currentItem;
        this.offsetFraction = offsetFraction;
        this.firstItemOffset = firstItemOffset;
        this.canScrollForward = canScrollForward;
        this.positionInfo = positionInfo;
        this.measureResult = measureResult;
        this.remeasureNeeded = remeasureNeeded;
        this.itemsBefore = itemsBefore;
        this.itemsAfter = itemsAfter;
        this.coroutineScope = coroutineScope;
    }

    /**
     * Guards run in order: remeasure flag, empty items or missing first item, new offset outside
     * one stride, missing current item or a fraction reaching ±0.5, then the viewport check. The
     * first guard that fails makes the method return null. Example: itemSize 100 and spacing 10
     * give stride 110. With firstItemOffset 40 and delta 30, newOffset is 10. With offsetFraction
     * 0.1, newFraction is 0.1 - 30/110 ≈ -0.173, which passes.
     */
    public final PagerMeasureResult applyScroll(int delta) {
        float fraction;
        // Distance from one item's start to the next item's start.
        int stride = this.itemSize + this.spacing;
        if (!this.remeasureNeeded) {
            List items = this.visibleItems;
            if (!items.isEmpty() && this.firstItem != null) {
                int newOffset = this.firstItemOffset - delta;
                // The first item must keep a non-negative offset below one stride, or a different
                // item would become first.
                if (newOffset >= 0 && newOffset < stride) {
                    // A zero stride would divide by zero, so the fraction is treated as 0.
                    if (stride != 0) {
                        fraction = ((float) delta) / ((float) stride);
                    } else {
                        fraction = 0.0f;
                    }
                    float newFraction = this.offsetFraction - fraction;
                    // If the fraction reaches half a page in either direction, the current item
                    // would change, so the fast path is refused.
                    if (this.currentItem != null && !(newFraction >= 0.5f || newFraction <= -0.5f)) {
                        AmountLabelLambda first = (AmountLabelLambda) s70.d0_2.E(items);
                        AmountLabelLambda last = (AmountLabelLambda) s70.d0_2.N(items);
                        // For delta ≥ 0, the gaps from the first item to start and from the last
                        // item to end must both exceed delta. For delta < 0, the gaps measured one
                        // stride further on must exceed -delta.
                        int end = this.endOffset;
                        int start = this.startOffset;
                        // the shifted items must stay inside the viewport bounds
                        if (delta < 0
                                ? Math.min((first.offset + stride) - start, (last.offset + stride) - end) > (-delta)
                                : Math.min(start - first.offset, end - last.offset) > delta) {
                            // Item objects are shifted in place, so this receiver's lists, which
                            // the copy shares, also see the new offsets.
                            int size = items.size();
                            for (int index = 0; index < size; index++) {
                                ((AmountLabelLambda) items.get(index)).shift(delta);
                            }
                            List before = this.itemsBefore;
                            int beforeSize = before.size();
                            for (int index = 0; index < beforeSize; index++) {
                                ((AmountLabelLambda) before.get(index)).shift(delta);
                            }
                            List after = this.itemsAfter;
                            int afterSize = after.size();
                            for (int index = 0; index < afterSize; index++) {
                                ((AmountLabelLambda) after.get(index)).shift(delta);
                            }
                            // Only the fraction, the first-item offset and canScrollForward
                            // change. canScrollForward becomes true whenever delta is positive.
                            return new PagerMeasureResult(this.visibleItems, this.itemSize, this.spacing, this.padding, this.orientation, this.startOffset, this.endOffset, this.layoutSize, this.firstItem, this.currentItem, newFraction, newOffset, this.canScrollForward || delta > 0, this.positionInfo, this.measureResult, this.remeasureNeeded, this.itemsBefore, this.itemsAfter, this.coroutineScope);
                        }
                    }
                }
            }
        }
        // Null tells the caller that the scroll needs a fresh measure pass.
        return null;
    }

    @Override
    public final Map b() {
        return this.measureResult.b();
    }

    @Override
    public final void c() {
        this.measureResult.c();
    }

    @Override
    public final Function1 d() {
        return this.measureResult.d();
    }

    // width in the high 32 bits, height in the low 32 bits
    public final long getPackedSize() {
        long shift = (long) 32;
        // The mask keeps a negative height from sign-extending over the width bits. Width 3 and
        // height 5 give 0x0000000300000005.
        return (((long) getWidth()) << shift) | (((long) getHeight()) & 4294967295L);
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }

    /**
     * Builds a plain result: Horizontal orientation, no first or current item, zero fraction and
     * offset, both flags false, and s70.f0_2.a as both the before and after lists.
     */
    public PagerMeasureResult(s70.f0_2 items, int itemSize, int spacing, int padding, int startOffset, int endOffset, int layoutSize, f1.n_2 positionInfo, m0_2 measureResult, gb0.b0_2 coroutineScope) {
        this(items, itemSize, spacing, padding, c1_2.Horizontal, startOffset, endOffset, layoutSize, null, null, 0.0F, 0, false, positionInfo, measureResult, false, s70.f0_2.a, s70.f0_2.a, coroutineScope);
    }
}
