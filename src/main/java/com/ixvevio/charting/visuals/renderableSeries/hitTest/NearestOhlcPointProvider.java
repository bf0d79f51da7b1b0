/*
 * Picks the nearest OHLC bar for a 2D hit test by searching the x coordinates against the close
 * coordinates only, so open, high and low pixel positions play no part in choosing the index.
 * updateHitTestInfo then writes that index into the result.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class NearestOhlcPointProvider extends NearestXPointProviderBase<OhlcRenderPassData> {
    @Override
    public void setNearestPoint2D(HitTestInfo result, float x, float y, float radius) {
        final int nearestIndex = HitTestCalculator.findNearestPointIndex(currentRenderPassData.xCoords, currentRenderPassData.closeCoords, currentRenderPassData.isCoordinatesSortedAscending(), x, y, radius);
        HitTestCalculator.updateHitTestInfo(result, x, y, radius, currentRenderPassData, nearestIndex);
    }

    public NearestOhlcPointProvider() {
        super(OhlcRenderPassData.class);
    }
}
