/*
 * Holds the hit-test result for an XYZ series. The base update fills in the matched indices. This
 * class then reads the X, Y and Z data values at dataSeriesIndex and the drawn point's pixel
 * coordinate at pointSeriesIndex from the current render pass. The X and Y values can be turned
 * into cursor text through the base formatters; Z is exposed raw.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IXyzDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.XyzRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.data.XyzRenderPassData;

public class XyzSeriesInfo<TRenderableSeries extends XyzRenderableSeriesBase>
        extends SeriesInfo<TRenderableSeries>
{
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

    public XyzSeriesInfo(final TRenderableSeries renderableSeries)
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
    }

    @SuppressWarnings("unchecked")
    @Override
    public void update(final HitTestInfo hitTestInfo, final boolean findNearestDataPoint)
    {
        super.update(hitTestInfo, findNearestDataPoint);

        final IXyzDataSeriesValues dataSeries =
                (IXyzDataSeriesValues) renderableSeries.getDataSeries();

        if(dataSeries != null)
        {
            // All three values share dataSeriesIndex into the data series, while the pixel
            // position below uses pointSeriesIndex into the render pass arrays. The two indices
            // are not interchangeable.
            this.xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
            this.yValue = (Comparable<?>) dataSeries.getYValues().get(dataSeriesIndex);
            this.zValue = (Comparable<?>) dataSeries.getZValues().get(dataSeriesIndex);

            final XyzRenderPassData currentRenderPassData =
                    (XyzRenderPassData) renderableSeries.getCurrentRenderPassData();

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
