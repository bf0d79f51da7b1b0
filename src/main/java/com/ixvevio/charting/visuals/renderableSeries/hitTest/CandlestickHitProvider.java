/*
 * Tests whether a touch lands on a candlestick drawn from the render pass's x, open, close, high
 * and low coordinates. update2D counts a hit inside the body rectangle, which is one data point
 * wide and spans open to close, or within hitTestRadius of the vertical wick from high to low.
 * updateVertical uses the general data bounds check and treats an x-range check with half the
 * point width as the hit.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.OhlcRenderPassData;
import com.ixvevio.drawing.utility.PointUtil;

@SuppressWarnings("rawtypes")
public class CandlestickHitProvider extends HitProviderBase<OhlcRenderPassData>
{
  public CandlestickHitProvider()
  {
    super(OhlcRenderPassData.class);
  }

  @Override
  public void update2D(HitTestInfo hitTestInfo)
  {
    PointF hitTestPoint = hitTestInfo.hitTestPoint;
    float hitTestX = hitTestPoint.x;
    float hitTestY = hitTestPoint.y;
    int pointIndex = hitTestInfo.pointSeriesIndex;
    
    float xCoord = currentRenderPassData.xCoords.get(pointIndex);
    float openCoord = currentRenderPassData.openCoords.get(pointIndex);
    float closeCoord = currentRenderPassData.closeCoords.get(pointIndex);
    float highCoord = currentRenderPassData.highCoords.get(pointIndex);
    float lowCoord = currentRenderPassData.lowCoords.get(pointIndex);
    // Half the bar width on each side of xCoord: a 20 px wide bar at x=100 has a body from 90 to
    // 110.
    float halfWidth = currentRenderPassData.dataPointWidthPx / 2f;
    
    boolean isHit;
    // Open and close are ordered so the smaller coordinate is always passed as the body's top
    // edge, whichever way the candle moved.
    if (openCoord < closeCoord)
    {
      isHit = PointUtil.isInBounds(hitTestX, hitTestY, xCoord - halfWidth, openCoord, xCoord + halfWidth, closeCoord);
    }
    else
    {
      isHit = PointUtil.isInBounds(hitTestX, hitTestY, xCoord - halfWidth, closeCoord, xCoord + halfWidth, openCoord);
    }
    float distance = PointUtil.distanceFromLineSegment(hitTestX, hitTestY, xCoord, highCoord, xCoord, lowCoord);
    // A touch near the wick counts even outside the body: with hitTestRadius 5, a touch 4 px from
    // the high-low line is a hit.
    isHit = isHit | distance < hitTestInfo.hitTestRadius;
    
    hitTestInfo.isHit = isHit;
    // The x-range check takes the same half width as its margin.
    hitTestInfo.isWithinDataBounds = HitTestCalculator.isWithinXRange(hitTestInfo, currentRenderPassData, halfWidth);
  }

  @Override
  public void updateVertical(HitTestInfo hitTestInfo)
  {
    boolean isInBounds = HitTestCalculator.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    hitTestInfo.isWithinDataBounds = isInBounds;

    boolean isWithinXRange = HitTestCalculator.isWithinXRange(hitTestInfo, currentRenderPassData, currentRenderPassData.dataPointWidthPx / 2f);
    hitTestInfo.isHit = isWithinXRange;
  }
}
