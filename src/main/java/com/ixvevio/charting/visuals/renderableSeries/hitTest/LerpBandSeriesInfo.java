/*
 * Refines band tooltip values after the base update by working out both band lines at the touch x
 * from the neighbouring points on either side of it. The screen results go into xyCoordinate and
 * xy1Coordinate. They are then mapped back through the coordinate calculators and the series' math
 * to give xValue, yValue and y1Value.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.core.model.FloatValues;

public class LerpBandSeriesInfo extends BandSeriesInfo {
    public LerpBandSeriesInfo(FastBandRenderableSeries rSeries) {
        super(rSeries);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit) {
        super.update(hitTestInfo, isHit);

        // A miss, an empty hit test, or missing render pass data or data series leaves the values
        // from the base update.
        if (!isHit) return;

        IXyyDataSeriesValues<?, ?> ds = (IXyyDataSeriesValues<?, ?>) renderableSeries.getDataSeries();
        BandRenderPassData rpd = (BandRenderPassData) renderableSeries.getCurrentRenderPassData();

        if (hitTestInfo.isEmpty() || rpd == null || ds == null) return;

        boolean isDigitalLine = rpd.isDigitalLine;

        float px = hitTestInfo.hitTestPoint.x;

        FloatValues xCoords = rpd.xCoords;
        FloatValues yCoords = rpd.yCoords;
        FloatValues y1Coords = rpd.y1Coords;
        int i = hitTestInfo.pointSeriesIndex;
        boolean closeGaps = rpd.closeGaps;

        float y;
        float y1;


        int left = HitTestCalculator.findLeftPointIndex(xCoords, yCoords, px, i, closeGaps);
        int right = HitTestCalculator.findRightPointIndex(xCoords, yCoords, px, i, closeGaps);

        // Nothing is refined unless there is a neighbour on both sides.
        if (left == -1 || right == -1) return;

        // A digital line holds values instead of blending them: with left 3 and right 4, the touch
        // takes point 3's y and y1.
        if (isDigitalLine) {
            if (right > left) {
                y = yCoords.get(left);
                y1 = y1Coords.get(left);
            } else {
                y = yCoords.get(right);
                y1 = y1Coords.get(right);
            }
        } else {
            float x1 = xCoords.get(left);
            float x2 = xCoords.get(right);
            y = HitTestCalculator.lerp(px, x1, yCoords.get(left), x2, yCoords.get(right));
            y1 = HitTestCalculator.lerp(px, x1, y1Coords.get(left), x2, y1Coords.get(right));
        }

        // Vertical charts swap the axes, so the computed value goes first.
        if (rpd.isVerticalChart()) {
            xyCoordinate.set(y, px);
            xy1Coordinate.set(y1, px);
        } else {
            xyCoordinate.set(px, y);
            xy1Coordinate.set(px, y1);
        }

        ICoordinateCalculator xCalc = rpd.getXCoordinateCalculator();
        ICoordinateCalculator yCalc = rpd.getYCoordinateCalculator();

        // Both band values are converted with the y calculator, because they share one y axis.
        double x = xCalc.getDataValue(px);
        double yData = yCalc.getDataValue(y);
        double y1Data = yCalc.getDataValue(y1);

        xValue = (Comparable<?>) ds.getXMath().fromDouble(x);
        yValue = (Comparable<?>) ds.getYMath().fromDouble(yData);
        y1Value = (Comparable<?>) ds.getYMath().fromDouble(y1Data);
    }
}
