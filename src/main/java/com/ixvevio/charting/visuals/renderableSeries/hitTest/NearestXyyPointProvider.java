/*
 * Hit-tests a series that has two y values per x. It runs the nearest-point search against each y
 * line separately and keeps whichever candidate lies closer to the touch point in screen space.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.drawing.utility.PointUtil;

public class NearestXyyPointProvider extends NearestXPointProviderBase<XyyRenderPassData> {

    @Override
    public void setNearestPoint2D(HitTestInfo result, float x, float y, float radius) {
        final FloatValues xCoords = currentRenderPassData.xCoords;
        final FloatValues yCoords = currentRenderPassData.yCoords;
        final FloatValues y1Coords = currentRenderPassData.y1Coords;
        final boolean isCoordinatesSortedAscending = currentRenderPassData.isCoordinatesSortedAscending();

        final int nearestIndexY = HitTestCalculator.findNearestPointIndex(xCoords, yCoords, isCoordinatesSortedAscending, x, y, radius);
        final int nearestIndexY1 = HitTestCalculator.findNearestPointIndex(xCoords, y1Coords, isCoordinatesSortedAscending, x, y, radius);

        // Distances are measured in pixels from the touch point. For example, a touch at (10,10)
        // with a Y candidate at (13,14) gives 5 and a Y1 candidate at (10,16) gives 6, so the Y
        // index wins.
        final float lengthY0 = PointUtil.distance(x, y, xCoords.get(nearestIndexY), yCoords.get(nearestIndexY));
        final float lengthY1 = PointUtil.distance(x, y, xCoords.get(nearestIndexY1), y1Coords.get(nearestIndexY1));
        // The comparison is strict, so when the two distances are equal the Y1 index is chosen.
        final int index = lengthY0 < lengthY1 ? nearestIndexY : nearestIndexY1;

        HitTestCalculator.updateHitTestInfo(result, x, y, radius, currentRenderPassData, index);
    }

    public NearestXyyPointProvider() {
        super(XyyRenderPassData.class);
    }
}
