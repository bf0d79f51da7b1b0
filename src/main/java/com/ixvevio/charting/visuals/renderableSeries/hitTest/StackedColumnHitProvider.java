/*
 * Hit-tests one series of a stacked column chart against the columns drawn in the last render
 * pass, held in currentRenderPassData.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedColumnRenderPassData;

public class StackedColumnHitProvider
        extends HitProviderBase<StackedColumnRenderPassData>
{
    public StackedColumnHitProvider()
    {
        super(StackedColumnRenderPassData.class);
    }

    @Override
    public void update2D(final HitTestInfo hitInfo)
    {
        final int pointSeriesIndex = hitInfo.pointSeriesIndex;
        final float columnPixelWidth = this.currentRenderPassData.columnPixelWidth;
        // Takes the prevSeriesYCoords entry at the hit point's own index, so pointSeriesIndex must
        // already be valid for the render pass arrays.
        final float prevSeriesY = this.currentRenderPassData.prevSeriesYCoords.get(pointSeriesIndex);
        HitTestCalculator.updateStackedColumnHitInfo(hitInfo, this.currentRenderPassData, columnPixelWidth, prevSeriesY);
    }

    @Override
    public void updateVertical(final HitTestInfo hitInfo)
    {
        hitInfo.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(hitInfo.hitTestPoint,
                this.renderableSeries,
                this.currentRenderPassData);

        // The tolerance passed is half the column width, for example 10 pixels for a 20-pixel
        // column.
        hitInfo.isHit = HitTestCalculator.isVerticalHit(hitInfo, this.currentRenderPassData, this.currentRenderPassData.columnPixelWidth/2);
    }
}
