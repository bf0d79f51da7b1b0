/*
 * Refines tooltip values for an xy series after the base update. The y at the touch x is computed
 * from the neighbouring points, or held from one neighbour for a digital line. The result is
 * stored as a screen coordinate and converted back to data values for xValue and yValue.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.LineRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.utility.Guard;

public class LerpXySeriesInfo extends XySeriesInfo<XyRenderableSeriesBase> {
    public LerpXySeriesInfo(XyRenderableSeriesBase rSeries) {
        super(rSeries);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit) {
        super.update(hitTestInfo, isHit);

        // A miss keeps the base values. So do an empty hit test, null render pass data from
        // Guard.as, and a missing data series.
        if (!isHit) return;

        IXyDataSeriesValues<?, ?> ds = (IXyDataSeriesValues<?, ?>) renderableSeries.getDataSeries();
        LineRenderPassData rpd = Guard.as(renderableSeries.getCurrentRenderPassData(), LineRenderPassData.class);

        if (hitTestInfo.isEmpty() || rpd == null || ds == null) return;

        boolean isDigitalLine = rpd.isDigitalLine;

        float px = hitTestInfo.hitTestPoint.x;

        FloatValues xCoords = rpd.xCoords;
        FloatValues yCoords = rpd.yCoords;
        int i = hitTestInfo.pointSeriesIndex;
        boolean closeGaps = rpd.closeGaps;

        float y;

        int left = HitTestCalculator.findLeftPointIndex(xCoords, yCoords, px, i, closeGaps);
        int right = HitTestCalculator.findRightPointIndex(xCoords, yCoords, px, i, closeGaps);

        // Both neighbours are needed; otherwise xyCoordinate and the values stay as the base
        // update left them.
        if (left == -1 || right == -1) return;

        if (isDigitalLine) {
            // With left 5 and right 6 the touch takes point 5's y; when right is not above left,
            // it takes the right point's y.
            if (right > left) {
                y = yCoords.get(left);
            } else {
                y = yCoords.get(right);
            }
        } else {
            float x1 = xCoords.get(left);
            float x2 = xCoords.get(right);
            y = HitTestCalculator.lerp(px, x1, yCoords.get(left), x2, yCoords.get(right));
        }

        if (rpd.isVerticalChart()) {
            xyCoordinate.set(y, px);
        } else {
            xyCoordinate.set(px, y);
        }

        ICoordinateCalculator xCalc = rpd.getXCoordinateCalculator();
        ICoordinateCalculator yCalc = rpd.getYCoordinateCalculator();

        // px is converted with the x calculator even on a vertical chart, where it was stored as
        // the second component.
        double x = xCalc.getDataValue(px);
        double yData = yCalc.getDataValue(y);

        xValue = (Comparable<?>) ds.getXMath().fromDouble(x);
        yValue = (Comparable<?>) ds.getYMath().fromDouble(yData);
    }
}
