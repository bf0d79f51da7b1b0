/*
 * Finds the column nearest a touch point for a 2D hit test. The column search in HitTestCalculator
 * receives the render pass x and y coordinates, the zero-line coordinate and the sort order, and
 * updateHitTestInfo then fills the result from the chosen index.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;

public class NearestColumnPointProvider extends NearestXPointProviderBase<ColumnRenderPassData> {

    @Override
    public void setNearestPoint2D(HitTestInfo result, float x, float y, float radius) {
        final int nearestIndex = HitTestCalculator.findNearestColumnIndex(currentRenderPassData.xCoords, currentRenderPassData.yCoords, currentRenderPassData.zeroLineCoord, currentRenderPassData.isCoordinatesSortedAscending(), x, y, radius);
        HitTestCalculator.updateHitTestInfo(result, x, y, radius, currentRenderPassData, nearestIndex);
    }

    public NearestColumnPointProvider() {
        super(ColumnRenderPassData.class);
    }
}
