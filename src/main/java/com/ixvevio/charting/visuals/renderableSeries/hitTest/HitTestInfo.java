/*
 * Holds the input and result of one hit test: the touch point and radius, the nearest point and
 * data indices, and the hit flags that providers fill in.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.framework.ICleanable;

public class HitTestInfo implements ICleanable {

    private boolean empty;
    public final PointF hitTestPoint = new PointF();
    public float hitTestRadius;
    public int pointSeriesIndex;

    @Override
    public void clear() {
        empty = true;
        hitTestPoint.set(Float.NaN, Float.NaN);
        hitTestRadius = Float.NaN;

        pointSeriesIndex = -1;

        dataSeriesIndex = -1;
        isWithinDataBounds = false;

        isHit = false;
        hitRenderableSeries = null;
    }

    /**
     * Sets only the point, the radius and the indices. isHit, isWithinDataBounds and
     * hitRenderableSeries keep their earlier values until clear runs. The info counts as empty
     * only when both indices are -1.
     */
    public void set(float x, float y, float radius, int seriesIndex, int nearestPointIndex) {
        hitTestPoint.set(x, y);
        hitTestRadius = radius;

        dataSeriesIndex = seriesIndex;
        pointSeriesIndex = nearestPointIndex;

        empty = seriesIndex == -1 && nearestPointIndex == -1;
    }

    public IRenderableSeries hitRenderableSeries;
    public int dataSeriesIndex;
    public boolean isWithinDataBounds;

    public boolean isHit;

    public final boolean isEmpty() {
        return empty;
    }
}
