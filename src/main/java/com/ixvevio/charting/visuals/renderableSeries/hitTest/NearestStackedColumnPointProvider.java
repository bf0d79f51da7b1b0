/*
 * Hit-tests stacked columns. The stacked-column search in HitTestCalculator receives the series'
 * own y coordinates together with the previous series' y coordinates from the current render pass,
 * plus the x coordinates and sort order. updateHitTestInfo then writes the chosen index into the
 * result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;

public class NearestStackedColumnPointProvider extends NearestXPointProviderBase<StackedColumnRenderPassData> {
    @Override
    public void setNearestPoint2D(HitTestInfo results, float x, float y, float radius) {
        final int nearestIndex = HitTestCalculator.findNearestStackedColumnIndex(
                currentRenderPassData.xCoords,
                currentRenderPassData.yCoords,
                currentRenderPassData.prevSeriesYCoords,
                currentRenderPassData.isCoordinatesSortedAscending(),
                x, y, radius);

        HitTestCalculator.updateHitTestInfo(results, x, y, radius, currentRenderPassData, nearestIndex);
    }

    public NearestStackedColumnPointProvider() {
        super(StackedColumnRenderPassData.class);
    }
}
