/*
 * Series info for OHLC series that also holds the x, open, high, low and close values of the hit
 * data point. It exposes these values formatted through the series axes. update copies the values
 * from the data series at the index the base update sets. When a data series is present, it also
 * moves xyCoordinate to the close-price pixel position of the hit point.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IOhlcDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;

public class OhlcSeriesInfo extends SeriesInfo<OhlcRenderableSeriesBase> {
    /**
     * These are raw data values of the hit point. They are null after clear, and they keep their
     * old values when update finds no data series.
     */
    public Comparable<?> xValue;
    public Comparable<?> openValue;
    public Comparable<?> highValue;
    public Comparable<?> lowValue;
    public Comparable<?> closeValue;

    public OhlcSeriesInfo(OhlcRenderableSeriesBase renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void clear() {
        super.clear();

        xValue = null;
        openValue = null;
        highValue = null;
        lowValue = null;
        closeValue = null;
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isPaletteProviderHit) {
        // This call must run first, because it sets dataSeriesIndex, which every lookup below
        // reads.
        super.update(hitTestInfo, isPaletteProviderHit);

        // The cast requires the series' data series to be an OHLC one; any other type throws
        // ClassCastException here.
        final IOhlcDataSeriesValues dataSeries = (IOhlcDataSeriesValues) renderableSeries.getDataSeries();
        if (dataSeries != null) {
            xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
            openValue = (Comparable<?>) dataSeries.getOpenValues().get(dataSeriesIndex);
            highValue = (Comparable<?>) dataSeries.getHighValues().get(dataSeriesIndex);
            lowValue = (Comparable<?>) dataSeries.getLowValues().get(dataSeriesIndex);
            closeValue = (Comparable<?>) dataSeries.getCloseValues().get(dataSeriesIndex);

            // The render pass coordinates are read at hitTestInfo.pointSeriesIndex, while the
            // values above are read at dataSeriesIndex.
            final OhlcRenderPassData renderPassData = (OhlcRenderPassData) renderableSeries.getCurrentRenderPassData();
            // On vertical charts x runs along the screen's vertical axis, so the pair is swapped
            // to keep xyCoordinate in screen x, y order.
            if (renderPassData.isVerticalChart()) {
                xyCoordinate.set(renderPassData.closeCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex));
            } else {
                xyCoordinate.set(renderPassData.xCoords.get(hitTestInfo.pointSeriesIndex), renderPassData.closeCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }

    /**
     * The x value is formatted through the series x axis; the open, high, low and close getters
     * below use the y axis.
     */
    public final CharSequence getFormattedXValue() {
        return formatXCursorValue(xValue);
    }

    public final CharSequence getFormattedOpenValue() {
        return formatYCursorValue(openValue);
    }

    public final CharSequence getFormattedHighValue() {
        return formatYCursorValue(highValue);
    }

    public final CharSequence getFormattedLowValue() {
        return formatYCursorValue(lowValue);
    }

    public final CharSequence getFormattedCloseValue() {
        return formatYCursorValue(closeValue);
    }
}
