/*
 * Decides whether a touch point lies inside the filled area between a band's two lines, using the
 * coordinates of the current render pass. update2D finds the points on either side of the touch x
 * on each line. It then takes either the left points' values (digital line) or both lines
 * interpolated at the touch x, and tests whether the touch y lies between the two results.
 * updateVertical only checks data bounds and uses that result as the hit. Both methods read
 * currentRenderPassData and renderableSeries from the base class and write isHit and
 * isWithinDataBounds into the given HitTestInfo.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.visuals.renderableSeries.data.BandRenderPassData;
import com.ixvevio.core.model.FloatValues;

@SuppressWarnings("rawtypes")
public class BandHitProvider extends HitProviderBase<BandRenderPassData>
{
  public BandHitProvider()
  {
    super(BandRenderPassData.class);
  }

  @Override
  public void update2D(HitTestInfo hitTestInfo)
  {
    PointF hitTestPoint = hitTestInfo.hitTestPoint;
    float hitTestX = hitTestPoint.x;
    FloatValues xValues = currentRenderPassData.xCoords;
    FloatValues yValues = currentRenderPassData.yCoords;
    FloatValues y1Values = currentRenderPassData.y1Coords;
    int pointIndex = hitTestInfo.pointSeriesIndex;
    
    // The y and y1 lines are searched separately because each search also takes that line's values
    // and closeGaps, so the neighbour indices may differ between the two lines even though both
    // share xValues.
    int leftYIndex = HitTestCalculator.findLeftIndex(xValues, yValues, hitTestX, pointIndex, currentRenderPassData.closeGaps);
    int rightYIndex = HitTestCalculator.findRightIndex(xValues, yValues, hitTestX, pointIndex, currentRenderPassData.closeGaps);
    
    int leftY1Index = HitTestCalculator.findLeftIndex(xValues, y1Values, hitTestX, pointIndex, currentRenderPassData.closeGaps);
    int rightY1Index = HitTestCalculator.findRightIndex(xValues, y1Values, hitTestX, pointIndex, currentRenderPassData.closeGaps);

    // A negative index from any of the four searches skips the whole test, leaving isHit and
    // isWithinDataBounds in hitTestInfo as they were.
    if (leftYIndex >= 0 && rightYIndex >= 0 && leftY1Index >= 0 && rightY1Index >= 0)
    {
      float hitTestY = hitTestPoint.y;
      float leftXValue = xValues.get(leftYIndex);
      float rightXValue = xValues.get(rightYIndex);
      float leftYValue = yValues.get(leftYIndex);
      float rightYValue = yValues.get(rightYIndex);
      float leftY1Value = y1Values.get(leftY1Index);
      float rightY1Value = y1Values.get(rightY1Index);
      if (currentRenderPassData.isDigitalLine)
      {
        // On a digital line only the left points count, so the band is a flat step. The two values
        // are ordered first so the range test works whichever line is on top: y=40 and y1=100
        // accept any touch y from 40 to 100.
        if (leftYValue < leftY1Value)
        {
          hitTestInfo.isHit = hitTestY >= leftYValue && hitTestY <= leftY1Value;
        }
        else
        {
          hitTestInfo.isHit = hitTestY >= leftY1Value && hitTestY <= leftYValue;
        }
      }
      else
      {
        // Interpolate both band lines at the hit-test x coordinate
        float upperLineYValue = HitTestCalculator.interpolate(hitTestX, leftXValue, leftYValue, rightXValue, rightYValue);
        // The y1 line is interpolated between its own neighbours' x positions, which need not
        // match the y line's.
        float lowerLineYValue = HitTestCalculator.interpolate(hitTestX, xValues.get(leftY1Index), leftY1Value, xValues.get(rightY1Index), rightY1Value);

        // Ordering the two interpolated values makes the test independent of which line is higher
        // on screen; with values 20 and 50, a touch y of 35 is a hit and 60 is not.
        if (upperLineYValue < lowerLineYValue)
        {
          hitTestInfo.isHit = hitTestY >= upperLineYValue && hitTestY <= lowerLineYValue;
        }
        else
        {
          hitTestInfo.isHit = hitTestY >= lowerLineYValue && hitTestY <= upperLineYValue;
        }
      }
      
      // Data bounds are computed only when all four neighbours were found.
      hitTestInfo.isWithinDataBounds = HitTestCalculator.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    }
  }

  @Override
  public void updateVertical(HitTestInfo hitTestInfo)
  {
    // Vertical charts get no band-area test: a point inside the data bounds counts as a hit.
    boolean isInBounds = HitTestCalculator.isWithinDataBounds(hitTestInfo.hitTestPoint, renderableSeries, currentRenderPassData);
    hitTestInfo.isWithinDataBounds = isInBounds;
    hitTestInfo.isHit = isInBounds;
  }
}
