/*
 * Holds the hit-test result for an XY series. The base update fills in the matched indices. This
 * class then reads the X and Y data values at dataSeriesIndex and the drawn point's pixel
 * coordinate at pointSeriesIndex from the current render pass. getFormattedXValue and
 * getFormattedYValue turn those values into cursor text through the base formatters.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.XyRenderPassData;

public class XySeriesInfo<TRenderableSeries extends XyRenderableSeriesBase>
        extends SeriesInfo<TRenderableSeries>
{
    public Comparable<?> xValue;
    public Comparable<?> yValue;

    public final CharSequence getFormattedXValue()
    {
        return formatXCursorValue(xValue);
    }

    public final CharSequence getFormattedYValue()
    {
        return formatYCursorValue(yValue);
    }

    public XySeriesInfo(final TRenderableSeries renderableSeries)
    {
        super(renderableSeries);
    }

    @Override
    public void clear()
    {
        super.clear();

        xValue = null;
        yValue = null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(final HitTestInfo hitTestInfo, final boolean findNearestDataPoint)
    {
        super.update(hitTestInfo, findNearestDataPoint);

        final IXyDataSeriesValues dataSeries =
                (IXyDataSeriesValues) renderableSeries.getDataSeries();

        if(dataSeries != null)
        {
            // Data values come from the data series by dataSeriesIndex, while the pixel position
            // below uses pointSeriesIndex into the render pass arrays. The two indices are not
            // interchangeable.
            this.xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
            this.yValue = (Comparable<?>) dataSeries.getYValues().get(dataSeriesIndex);

            final XyRenderPassData currentRenderPassData =
                    (XyRenderPassData) renderableSeries.getCurrentRenderPassData();

            // For a vertical chart, yCoords is passed as the first coordinate and xCoords as the
            // second, so the pair is set in swapped order.
            if(currentRenderPassData.isVerticalChart())
            {
                this.xyCoordinate.set(currentRenderPassData.yCoords.get(hitTestInfo.pointSeriesIndex),
                        currentRenderPassData.xCoords.get(hitTestInfo.pointSeriesIndex));
            }
            else
            {
                this.xyCoordinate.set(currentRenderPassData.xCoords.get(hitTestInfo.pointSeriesIndex),
                        currentRenderPassData.yCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }
}
