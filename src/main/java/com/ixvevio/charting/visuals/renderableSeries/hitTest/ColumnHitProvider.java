/*
 * Tests whether a touch lands on a column bar. update2D passes the column pixel width and the zero
 * line coordinate to HitTestCalculator.updateColumnHits, which sets the results. updateVertical
 * uses the general data bounds check and treats an x-range check with half the column width as the
 * hit.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.ColumnRenderPassData;

@SuppressWarnings("rawtypes")
public class ColumnHitProvider extends HitProviderBase<ColumnRenderPassData>
{
  public ColumnHitProvider()
  {
    super(ColumnRenderPassData.class);
  }

  @Override
  public void update2D(HitTestInfo hitTestInfo)
  {
    float columnWidth = currentRenderPassData.columnPixelWidth;
    float columnStart = currentRenderPassData.zeroLineCoord;

    HitTestCalculator.updateColumnHits(hitTestInfo, currentRenderPassData, columnWidth, columnStart);
  }

  @Override
  public void updateVertical(HitTestInfo hitTestInfo)
  {
    boolean isInBounds = HitTestCalculator.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    hitTestInfo.isWithinDataBounds = isInBounds;

    boolean isWithinXRange = HitTestCalculator.isWithinXRange(hitTestInfo, currentRenderPassData, currentRenderPassData.columnPixelWidth / 2f);
    hitTestInfo.isHit = isWithinXRange;
  }
}
