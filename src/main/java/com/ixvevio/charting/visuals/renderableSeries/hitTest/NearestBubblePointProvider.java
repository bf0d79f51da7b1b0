/*
 * Finds the bubble nearest a touch by passing the z coordinates and sort order to
 * HitTestCalculator. It then records that index, with the touch point and radius, in info.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;

public class NearestBubblePointProvider extends NearestXPointProviderBase<BubbleRenderPassData> {

    public NearestBubblePointProvider() {
        super(BubbleRenderPassData.class);
    }

    @Override
    public void setNearestPoint2D(HitTestInfo info, float px, float py, float radius) {
        int nearestIndex = HitTestCalculator.findNearestBubbleIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords,
                currentRenderPassData.zCoords, currentRenderPassData.isCoordinatesSortedAscending(), px, py, radius);

        HitTestCalculator.setNearestPointInfo(info, px, py, radius, currentRenderPassData, nearestIndex);
    }
}
