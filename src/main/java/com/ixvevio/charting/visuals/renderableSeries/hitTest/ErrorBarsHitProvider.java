/*
 * Hit-tests one error bar at the point index already stored in HitTestInfo, using the screen
 * coordinates in currentRenderPassData. update2D builds a box around the bar whose width is the
 * larger of the touch radius and the data point width. updateVertical uses the column-bounds check
 * alone, with half the data point width.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.ErrorDirection;
import com.ixvevio.charting.visuals.renderableSeries.ErrorMode;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.drawing.utility.PointUtil;

public class ErrorBarsHitProvider extends HitProviderBase<ErrorBarsRenderPassData> {
    public ErrorBarsHitProvider() {
        super(ErrorBarsRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo info) {
        PointF p = info.hitTestPoint;
        float px = p.x;
        float py = p.y;

        int i = info.pointSeriesIndex;
        float x = currentRenderPassData.xCoords.get(i);
        float y = currentRenderPassData.yCoords.get(i);
        float h = currentRenderPassData.highCoords.get(i);
        float l = currentRenderPassData.lowCoords.get(i);
        // This is the half-width of the box: a radius of 10 and a point width of 30 give 15.
        float hwr = Math.max(info.hitTestRadius, currentRenderPassData.dataPointWidthPx) / 2;

        boolean isHorizontal = currentRenderPassData.errorDirection == ErrorDirection.Horizontal;

        // When only the high side is drawn, the low end becomes the touch coordinate, so along the
        // error axis the range runs from the touch to the high end. ErrorMode.Low does the same
        // with the high end.
        if (currentRenderPassData.errorMode == ErrorMode.High)
            if (isHorizontal) l = px;
            else l = py;

        if (currentRenderPassData.errorMode == ErrorMode.Low)
            if (isHorizontal) h = px;
            else h = py;

        info.isHit = isHorizontal ?
                PointUtil.isInBounds(px, py, l, y - hwr, h, y + hwr) :
                PointUtil.isInBounds(px, py, x - hwr, h, x + hwr, l);

        info.isWithinDataBounds = HitTestCalculator.isWithinColumnBounds(info, (XSeriesRenderPassData) currentRenderPassData, hwr);
    }

    @Override
    public void updateVertical(HitTestInfo info) {
        info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);

        float hwr = currentRenderPassData.dataPointWidthPx / 2;
        info.isHit = HitTestCalculator.isWithinColumnBounds(info, (XSeriesRenderPassData) currentRenderPassData, hwr);
    }
}
