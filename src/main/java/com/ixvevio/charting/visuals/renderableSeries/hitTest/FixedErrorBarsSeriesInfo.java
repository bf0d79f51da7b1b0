/*
 * Fills tooltip values for error bars whose error is a setting of the series rather than stored
 * data. After the base update, x and y are read from the data series. High and low are derived
 * from the series' errorHigh, errorLow and error type, then converted back to the y type through
 * the series' y math.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.ErrorType;
import com.ixvevio.charting.visuals.renderableSeries.FastFixedErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;
import com.ixvevio.data.numerics.math.IMath;

public class FixedErrorBarsSeriesInfo extends XySeriesInfo<FastFixedErrorBarsRenderableSeries> {

    public FixedErrorBarsSeriesInfo(FastFixedErrorBarsRenderableSeries rSeries) {
        super(rSeries);
    }

    public Comparable<?> highValue;
    public Comparable<?> lowValue;

    /**
     * High and low use the y cursor formatter, so they read like the y value.
     */
    public final CharSequence getFormattedHighValue() {
        return formatYCursorValue(highValue);
    }

    public final CharSequence getFormattedLowValue() {
        return formatYCursorValue(lowValue);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit) {
        super.update(hitTestInfo, isHit);

        IXyDataSeriesValues<?, ?> ds = (IXyDataSeriesValues<?, ?>) renderableSeries.getDataSeries();

        if (ds != null) {
            xValue = ds.getXValues().get(dataSeriesIndex);

            double high = renderableSeries.getErrorHigh();
            double low = renderableSeries.getErrorLow();
            ErrorType type = renderableSeries.getErrorType();

            updateErrorValues(ds, dataSeriesIndex, low, high, type);

            ErrorBarsRenderPassData rpd =
                    (ErrorBarsRenderPassData) renderableSeries.getCurrentRenderPassData();

            if (rpd.isVerticalChart()) {
                xyCoordinate.set(rpd.yCoords.get(hitTestInfo.pointSeriesIndex), rpd.xCoords.get(hitTestInfo.pointSeriesIndex));
            } else {
                xyCoordinate.set(rpd.xCoords.get(hitTestInfo.pointSeriesIndex), rpd.yCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }

    /**
     * A relative error is scaled by the y value and an absolute one is used as given; the sign
     * always comes from rawError. For y = 10, a relative 0.2 gives 12, a relative -0.1 gives 9 and
     * an absolute -3 gives 7, while a rawError of zero returns y.
     */
    private static double getErrorOffset(double rawError, ErrorType errorType, double yValue) {
        double error = errorType == ErrorType.Relative ? Math.abs(rawError * yValue) : Math.abs(rawError);
        return yValue + Math.signum(rawError) * error;
    }

    /**
     * TY ties the y math to the y value's type, so fromDouble returns the series' own y type.
     */
    private <TY extends Comparable<TY>> void updateErrorValues(IXyDataSeriesValues<?, TY> ds, int index, double low, double high, ErrorType errorType) {

        IMath<TY> yMath = ds.getYMath();
        TY yValue = ds.getYValues().get(index);
        double y = yMath.toDouble(yValue);

        double h = getErrorOffset(high, errorType, y);
        double l = getErrorOffset(low, errorType, y);

        this.yValue = yValue;
        this.highValue = yMath.fromDouble(h);
        this.lowValue = yMath.fromDouble(l);
    }
}
