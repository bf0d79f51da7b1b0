/*
 * Supplies the x-only nearest-point lookup shared by the x-based providers, while each subclass
 * supplies only its own 2D search. The lookup runs a nearest-mode index search over all render
 * pass x coordinates and takes into account whether they are sorted ascending. It then passes the
 * index to updateHitTestInfo with a zero radius.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.XSeriesRenderPassData;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.data.model.SciListUtil;
import com.ixvevio.data.numerics.SearchMode;

public abstract class NearestXPointProviderBase<T extends XSeriesRenderPassData> extends NearestPointProviderBase<T> {
    @Override
    public void setNearestHorizontalPointResult(HitTestInfo result, float x, float y) {
        final FloatValues xCoords = currentRenderPassData.xCoords;
        final int index = SciListUtil.instance().findIndex(
                xCoords.getItemsArray(), 0,
                xCoords.size(),
                currentRenderPassData.isCoordinatesSortedAscending(),
                x, SearchMode.Nearest);

        HitTestCalculator.updateHitTestInfo(result, x, y, 0.0f, currentRenderPassData, index);
    }

    protected NearestXPointProviderBase(Class<T> renderPassDataType) {
        super(renderPassDataType);
    }
}
