/*
 * Decides hits for series drawn with point markers. When the series has no point marker, both
 * update methods leave the info unchanged.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.pointmarkers.IPointMarker;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;
import com.ixvevio.drawing.utility.PointUtil;

public class PointMarkerHitProvider extends HitProviderBase<XyRenderPassData> {

    @Override
    public void update2D(HitTestInfo info) {
        final IPointMarker pointMarker = renderableSeries.getPointMarker();
        if (pointMarker != null) {
            final int pointSeriesIndex = info.pointSeriesIndex;

            // This is the pixel centre of the point already chosen by the nearest-point search,
            // read from the render pass at info.pointSeriesIndex.
            final float x = currentRenderPassData.xCoords.get(pointSeriesIndex);
            final float y = currentRenderPassData.yCoords.get(pointSeriesIndex);

            final float w = pointMarker.getWidth();
            final float h = pointMarker.getHeight();

            info.isWithinDataBounds = HitTestCalculator.isPointWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);

            final PointF point = info.hitTestPoint;

            // The box extends the full marker width and height on each side of the centre. For
            // example, a 10x10 marker at (50,50) spans (40,40) to (60,60).
            info.isHit = PointUtil.isInBounds(point.x, point.y, x - w, y - h, x + w, y + h);
        }
    }

    @Override
    public void updateVertical(HitTestInfo info) {
        final IPointMarker pointMarker = renderableSeries.getPointMarker();
        if (pointMarker != null) {
            info.isWithinDataBounds = HitTestCalculator.isPointWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
            // In the vertical test, the hit simply equals whether the point lies within the data
            // bounds; marker size plays no part.
            info.isHit = info.isWithinDataBounds;
        }
    }

    public PointMarkerHitProvider() {
        super(XyRenderPassData.class);
    }
}
