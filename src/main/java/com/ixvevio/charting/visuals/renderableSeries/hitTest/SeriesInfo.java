/*
 * Holds a per-series record of a hit test. update(HitTestInfo, ...) refreshes the series colour,
 * name and data series type from the series and copies the data index and hit flags from the hit
 * result. Subclasses extend update to read values at dataSeriesIndex, and they use the protected
 * helpers to format those values through the series axes.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.DataSeriesType;
import com.ixvevio.charting.model.dataSeries.IDataSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;

public class SeriesInfo<T extends IRenderableSeries> implements IHitTestInfoUpdatable {
    public final T renderableSeries;
    public final PointF xyCoordinate = new PointF();
    public int dataSeriesIndex;
    public boolean isHit;
    public boolean isWithinDataBounds;

    public SeriesInfo(T renderableSeries) {
        // -1 means no data point until an update sets one.
        this.dataSeriesIndex = -1;
        this.isHit = false;
        this.renderableSeries = renderableSeries;
    }

    public int seriesColor;
    public String seriesName;
    public DataSeriesType dataSeriesType;

    @Override
    public void clear() {
        // NaN marks the coordinate as unset. The base update never sets it; subclasses such as the
        // OHLC info do.
        xyCoordinate.set(Float.NaN, Float.NaN);
        seriesColor = 0;
        seriesName = null;
        dataSeriesType = null;
        dataSeriesIndex = -1;
        isHit = false;
        isWithinDataBounds = false;
    }

    public void update() {
        seriesColor = renderableSeries.getSeriesColor();

        // Without a data series, the name and type are reset to null so that values from an
        // earlier state do not remain.
        final IDataSeries dataSeries = renderableSeries.getDataSeries();
        if (dataSeries != null) {
            seriesName = dataSeries.getSeriesName();
            dataSeriesType = dataSeries.getDataSeriesType();
        } else {
            seriesName = null;
            dataSeriesType = null;
        }
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isPaletteProviderHit) {
        // isPaletteProviderHit is not read at this level; the refresh runs before the index and
        // flags are copied.
        update();
        dataSeriesIndex = hitTestInfo.dataSeriesIndex;
        isHit = hitTestInfo.isHit;
        isWithinDataBounds = hitTestInfo.isWithinDataBounds;
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public final boolean isVisible() {
        return renderableSeries.getIsVisible();
    }

    /**
     * Formats the value with the cursor-text formatting of the series x axis; the y variant below
     * uses the y axis.
     */
    protected final CharSequence formatXCursorValue(final Comparable<?> argument) {
        return renderableSeries.getXAxis().formatCursorText(argument);
    }

    protected final CharSequence formatYCursorValue(final Comparable<?> value) {
        return renderableSeries.getYAxis().formatCursorText(value);
    }
}
