/*
 * Tests whether a touch lands on a bubble, taking the render pass's z coordinate at the hit index
 * as the bubble radius. update2D counts a hit when the touch is strictly closer than that radius
 * to the bubble centre, and it widens the x-range bounds check by the radius. updateVertical
 * instead uses the general data bounds check and treats the radius-widened x-range check as the
 * hit.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.BubbleRenderPassData;
import com.ixvevio.drawing.utility.PointUtil;

public class BubbleHitProvider extends HitProviderBase<BubbleRenderPassData>
{
  public BubbleHitProvider()
  {
    super(BubbleRenderPassData.class);
  }

  @Override
  public void update2D(HitTestInfo hitTestInfo)
  {
    PointF hitTestPoint = hitTestInfo.hitTestPoint;
    float hitTestX = hitTestPoint.x;
    float hitTestY = hitTestPoint.y;
    int hitTestIndex = hitTestInfo.pointSeriesIndex;

    float xCoord = currentRenderPassData.xCoords.get(hitTestIndex);
    float yCoord = currentRenderPassData.yCoords.get(hitTestIndex);
    float radius = currentRenderPassData.zCoords.get(hitTestIndex);

    // The comparison is strict: a touch at distance 10 from a bubble of radius 10 is not a hit,
    // and a radius of 0 never hits.
    hitTestInfo.isHit = PointUtil.distance(hitTestX, hitTestY, xCoord, yCoord) < radius;
    hitTestInfo.isWithinDataBounds = HitTestCalculator.isWithinXRange(hitTestInfo, currentRenderPassData, radius);
  }

  @Override
  public void updateVertical(HitTestInfo hitTestInfo)
  {
    int hitTestIndex = hitTestInfo.pointSeriesIndex;
    // The radius is read here too so the vertical x-range check gets the same margin as update2D.
    float radius = currentRenderPassData.zCoords.get(hitTestIndex);

    boolean isWithinDataBounds = HitTestCalculator.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    hitTestInfo.isWithinDataBounds = isWithinDataBounds;
    
    boolean isHit = HitTestCalculator.isWithinXRange(hitTestInfo, currentRenderPassData, radius);
    hitTestInfo.isHit = isHit;
  }
}
