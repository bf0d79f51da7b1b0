/*
 * Holds the hit-test result for a uniform heatmap cell. After the base update it resolves the
 * hit's data index into a column and a row, reads the X, Y and Z values of that cell, and pins the
 * coordinate to the touch point.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IUniformHeatmapDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;

public class UniformHeatmapSeriesInfo extends SeriesInfo<FastUniformHeatmapRenderableSeries>
{
    /**
     * A value of -1 means no cell has been resolved; clear resets both indices to it.
     */
    public int xIndex = -1;
    public int yIndex = -1;
    public Comparable<?> xValue;
    public Comparable<?> yValue;
    public Comparable<?> zValue;

    public final CharSequence getFormattedXValue()
    {
        return formatXCursorValue(xValue);
    }

    public final CharSequence getFormattedYValue()
    {
        return formatYCursorValue(yValue);
    }

    public UniformHeatmapSeriesInfo(final FastUniformHeatmapRenderableSeries renderableSeries)
    {
        super(renderableSeries);
    }

    @Override
    public void clear()
    {
        super.clear();

        xValue = null;
        yValue = null;
        zValue = null;

        xIndex = yIndex = -1;
    }

    @Override
    public void update(final HitTestInfo hitTestInfo, final boolean findNearestDataPoint)
    {
        super.update(hitTestInfo, findNearestDataPoint);

        final IUniformHeatmapDataSeriesValues dataSeries =
                (IUniformHeatmapDataSeriesValues) renderableSeries.getDataSeries();

        // With no data series, the cell fields keep whatever they held before, for example -1 and
        // null after clear.
        if(dataSeries != null)
        {
            xIndex = dataSeries.getXIndex(dataSeriesIndex);
            yIndex = dataSeries.getYIndex(dataSeriesIndex);

            xValue = dataSeries.getXValueAt(xIndex);
            yValue = dataSeries.getYValueAt(yIndex);
            zValue = dataSeries.getZValueAt(xIndex, yIndex);

            // Uses the touch point itself rather than the position of the cell.
            this.xyCoordinate.set(hitTestInfo.hitTestPoint);
        }
    }
}
