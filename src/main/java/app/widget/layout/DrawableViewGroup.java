/*
 * Hosts Android views whose drawing is driven from a DrawScope instead of the usual view
 * traversal. Measuring yields a 0 by 0 size, layout requests are dropped, invalidations stop at
 * this group, and getChildCount reports no children. Drawing happens only when a caller passes a
 * child and a CanvasDrawScope to drawChildWithCanvas.
 */
package app.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.graphics.paint.CanvasDrawScope;
import app.graphics.paint.CanvasProvider;
import app.graphics.paint.DrawScope;

/* A view group that takes no part in measuring or layout; its children are only drawn through drawChildWithCanvas. */
public abstract class DrawableViewGroup extends ViewGroup {

    public DrawableViewGroup(Context context) {
        super(context);
    }

    /**
     * The drawScope must be a CanvasDrawScope or the cast throws; j is passed through as the
     * drawing time to ViewGroup.drawChild.
     */
    public final void drawChildWithCanvas(DrawScope drawScope, View child, long j) {
        Canvas canvas = CanvasProvider.defaultCanvas;
        super.drawChild(((CanvasDrawScope) drawScope).canvas, child, j);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        // Not final, so a subclass may report a different count.
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        // Returning null ends the upward invalidation walk at this group, so parents are not
        // invalidated through it.
        return null;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
