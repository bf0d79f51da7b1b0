/*
 * Finds the nearest point of a plain x/y series for a 2D hit test. It passes the render pass x and
 * y coordinates, the sort order and the radius to HitTestCalculator, then records the chosen index
 * through updateHitTestInfo.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class NearestXyPointProvider extends NearestXPointProviderBase<XyRenderPassData> {

    @Override
    public void setNearestPoint2D(HitTestInfo result, float x, float y, float radius) {
        final int nearestIndex = HitTestCalculator.findNearestPointIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, radius);
        HitTestCalculator.updateHitTestInfo(result, x, y, radius, currentRenderPassData, nearestIndex);
    }

    public NearestXyPointProvider() {
        super(XyRenderPassData.class);
    }
}
