/*
 * Hit-tests an impulse series. In update2D, a touch hits when it lies near the vertical stem that
 * runs from the point at pointSeriesIndex to the zero line. updateVertical sets both flags from
 * the data bounds check.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.ImpulseRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.utility.PointUtil;

public class ImpulseHitProvider extends HitProviderBase<ImpulseRenderPassData> {

    public ImpulseHitProvider() {
        super(ImpulseRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo info) {
        PointF p = info.hitTestPoint;
        float px = p.x;
        float py = p.y;

        FloatValues xCoords = currentRenderPassData.xCoords;
        FloatValues yCoords = currentRenderPassData.yCoords;

        int i = info.pointSeriesIndex;

        float x = xCoords.get(i);
        float y = yCoords.get(i);
        float zeroY = currentRenderPassData.zeroLineCoord;
        float strokeThickness = renderableSeries.getStrokeStyle().thickness;

        // The tolerance is half the stroke plus the touch radius, inclusive. A stroke of 4 and a
        // radius of 10 allow a distance of 12.
        info.isHit = PointUtil.distanceFromLineSegment(px, py, x, y, x, zeroY) <=
                strokeThickness / 2 + info.hitTestRadius;

        info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
    }

    @Override
    public void updateVertical(HitTestInfo info) {
        info.isHit = info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
