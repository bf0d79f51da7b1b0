/*
 * Hit-tests one series of a stacked mountain chart using its last render pass. 2D hits defer to
 * HitTestCalculator with the gap and digital-line flags, and vertical hits only check data bounds.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.StackedMountainRenderPassData;

public class StackedMountainHitProvider
        extends HitProviderBase<StackedMountainRenderPassData>
{
    public StackedMountainHitProvider()
    {
        super(StackedMountainRenderPassData.class);
    }

    @Override
    public void update2D(final HitTestInfo hitInfo)
    {
        final int pointSeriesIndex = hitInfo.pointSeriesIndex;
        final boolean closeGaps = this.currentRenderPassData.closeGaps;
        final boolean isDigitalLine = this.currentRenderPassData.isDigitalLine;
        // Uses the same index into prevSeriesYCoords as the hit point, so pointSeriesIndex must be
        // valid for the render pass arrays.
        final float prevSeriesY = this.currentRenderPassData.prevSeriesYCoords.get(pointSeriesIndex);
        HitTestCalculator.updateStackedMountainHitInfo(hitInfo, this.currentRenderPassData, this.renderableSeries, closeGaps, isDigitalLine, prevSeriesY);
    }

    @Override
    public void updateVertical(final HitTestInfo hitInfo)
    {
        hitInfo.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(hitInfo.hitTestPoint,
                this.renderableSeries,
                this.currentRenderPassData);
        // There is no distance tolerance here: any point inside the data bounds counts as a
        // vertical hit.
        hitInfo.isHit = hitInfo.isWithinDataBounds;
    }
}
