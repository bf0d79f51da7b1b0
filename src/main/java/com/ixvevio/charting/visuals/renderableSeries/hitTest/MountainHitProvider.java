/*
 * Hit-tests a mountain series. update2D passes the whole test to HitTestCalculator along with the
 * render pass's gap, digital-line and zero-line settings. updateVertical sets both flags from the
 * data bounds check.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.MountainRenderPassData;

public class MountainHitProvider extends HitProviderBase<MountainRenderPassData> {

    public MountainHitProvider() {
        super(MountainRenderPassData.class);
    }

    @Override
    public void update2D(HitTestInfo info) {
        HitTestCalculator.updateMountainHit(info, currentRenderPassData, renderableSeries,
                currentRenderPassData.closeGaps, currentRenderPassData.isDigitalLine, currentRenderPassData.zeroLineCoord);
    }

    @Override
    public void updateVertical(HitTestInfo info) {
        info.isHit = info.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(info.hitTestPoint, renderableSeries, currentRenderPassData);
    }
}
