/*
 * Draws a horizontal divider along the bottom edge of each attached RecyclerView child except the
 * last attached one. The constructor builds a single Paint from color and thickness, and
 * onDrawOver reuses it for every line, drawing after the items so dividers sit on top of them.
 */
package com.ixrevan.sns.core.presentation.base.adapter.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.stream.IntStream;

import kotlin.collections.CollectionsKt;

/* Draws an inset divider line below every child except the last one. */
public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {
    public final int color;
    public final float endInset;
    /**
     * Color and thickness are copied into this Paint once; onDrawOver reads only the paint and the
     * two insets.
     */
    public final Paint paint;
    public final float startInset;
    public final float thickness;

    public InsetDividerDecoration(float startInset, float endInset, float thickness, int color) {
        this.startInset = startInset;
        this.endInset = endInset;
        this.thickness = thickness;
        this.color = color;
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        this.paint = paint;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int index = 0;
        int childCount = recyclerView.getChildCount();
        // Walks attached children in getChildAt order, so "last" means the last attached view, not
        // the adapter's last item.
        Iterator children = IntStream.range(0, childCount).mapToObj(recyclerView::getChildAt).iterator();
        while (children.hasNext()) {
            Object child = children.next();
            int nextIndex = index + 1;
            // Index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            View view = (View) child;
            // The bottom-most attached child is skipped even when more adapter items lie off
            // screen.
            if (index != childCount - 1) {
                float bottom = view.getBottom();
                float right = view.getRight();
                // The line starts startInset from the canvas left, not the child's left; with
                // right 1080 and endInset 16 it ends at x 1064, at the child's bottom y.
                canvas.drawLine(this.startInset, bottom, right - this.endInset, bottom, this.paint);
            }
            index = nextIndex;
        }
    }
}
