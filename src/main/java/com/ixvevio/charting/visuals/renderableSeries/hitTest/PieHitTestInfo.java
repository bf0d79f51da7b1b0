/*
 * Holds the result of a pie hit test: the touch point, the segment index and the hit flag. clear
 * resets it to an empty, non-hit state with a NaN point.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

public class PieHitTestInfo implements IHitTestInfo {
    public final PointF hitTestPoint = new PointF();
    public int segmentIndex;
    private boolean empty;
    public boolean isHit;

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public void clear() {
        empty = true;
        hitTestPoint.set(Float.NaN, Float.NaN);
        segmentIndex = -1;

        isHit = false;
    }

    public void set(final float x, final float y, final int segmentIndex) {
        hitTestPoint.set(x, y);
        this.segmentIndex = segmentIndex;
        // Passing -1 marks the info as empty. set never touches isHit, which callers assign
        // separately.
        empty = segmentIndex == -1;
    }
}
