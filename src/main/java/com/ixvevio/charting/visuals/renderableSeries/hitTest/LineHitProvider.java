/*
 * Hit-tests a line series. It finds the points on either side of the touch x and measures the
 * touch's distance to the segment that joins them, or to the two legs of a step for a digital
 * line. Both flags stay unchanged when no such pair exists. updateVertical sets both flags from
 * the data bounds check.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.utility.PointUtil;

public class LineHitProvider extends HitProviderBase<LineRenderPassData> {

    public LineHitProvider() {
        super(LineRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo info) {
        PointF p = info.hitTestPoint;
        float px = p.x;

        FloatValues xCoords = currentRenderPassData.xCoords;
        FloatValues yCoords = currentRenderPassData.yCoords;
        int i = info.pointSeriesIndex;
        boolean closeGaps = currentRenderPassData.closeGaps;

        int left = HitTestCalculator.findLeftPointIndex(xCoords, yCoords, px, i, closeGaps);
        int right = HitTestCalculator.findRightPointIndex(xCoords, yCoords, px, i, currentRenderPassData.closeGaps);

        if (left >= 0 && right >= 0) {
            float py = p.y;
            float x1 = xCoords.get(left);
            float y1 = yCoords.get(left);
            float x2 = xCoords.get(right);
            float y2 = yCoords.get(right);

            if (currentRenderPassData.isDigitalLine) {
                // A digital line runs across at the left point's y to x2 and then straight to y2,
                // so a touch near either leg counts as a hit.
                info.isHit = PointUtil.distanceFromLineSegment(px, py, x1, y1, x2, y1) < info.hitTestRadius ||
                             PointUtil.distanceFromLineSegment(px, py, x2, y1, x2, y2) < info.hitTestRadius;
            } else {
                // The test is strictly less than the radius, so a touch exactly at the radius
                // misses.
                info.isHit = PointUtil.distanceFromLineSegment(px, py, x1, y1, x2, y2) < info.hitTestRadius;
            }

            info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
        }
    }

    @Override
    public void updateVertical(HitTestInfo info) {
        info.isHit = info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
