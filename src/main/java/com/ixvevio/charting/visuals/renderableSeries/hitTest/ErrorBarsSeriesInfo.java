/*
 * Fills the tooltip values for an error bar after the base update. x, y, high and low come from
 * the data series at dataSeriesIndex, while the screen coordinate comes from the render pass at
 * pointSeriesIndex.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.model.dataSeries.IHlDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.FastErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.ErrorBarsRenderPassData;

public class ErrorBarsSeriesInfo extends HlSeriesInfo<FastErrorBarsRenderableSeries> {

    public ErrorBarsSeriesInfo(FastErrorBarsRenderableSeries rSeries) {
        super(rSeries);
    }

    @Override
    public void update(HitTestInfo hitTestInfo, boolean isHit) {
        super.update(hitTestInfo, isHit);

        IHlDataSeriesValues<?, ?> ds = (IHlDataSeriesValues<?, ?>) renderableSeries.getDataSeries();

        // With no data series, the values set by the base update are left as they are.
        if (ds != null) {
            xValue = ds.getXValues().get(dataSeriesIndex);
            yValue = ds.getYValues().get(dataSeriesIndex);
            highValue = ds.getHighValues().get(dataSeriesIndex);
            lowValue = ds.getLowValues().get(dataSeriesIndex);

            ErrorBarsRenderPassData rpd =
                    (ErrorBarsRenderPassData) renderableSeries.getCurrentRenderPassData();

            // A vertical chart swaps the axes, so the y coordinate becomes the first component of
            // xyCoordinate.
            if (rpd.isVerticalChart()) {
                xyCoordinate.set(rpd.yCoords.get(hitTestInfo.pointSeriesIndex), rpd.xCoords.get(hitTestInfo.pointSeriesIndex));
            } else {
                xyCoordinate.set(rpd.xCoords.get(hitTestInfo.pointSeriesIndex), rpd.yCoords.get(hitTestInfo.pointSeriesIndex));
            }
        }
    }
}
