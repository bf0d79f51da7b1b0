/*
 * Holds what a tooltip needs about the band point under the cursor: the x, y and y1 data values,
 * the positions of both lines, and the y1 stroke colour. update runs the base update, then reads
 * data values at dataSeriesIndex and positions from the current render pass at the hit's
 * pointSeriesIndex. clear resets everything. The formatting getters pass the stored values through
 * the base class's cursor formatters, so they show whatever the last update or clear left.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.graphics.PointF;

import com.ixvevio.charting.model.dataSeries.IXyyDataSeriesValues;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.data.XyyRenderPassData;
import com.ixvevio.drawing.common.PenStyle;

public class BandSeriesInfo extends SeriesInfo<FastBandRenderableSeries>
{
  /**
   * These are null after clear. update leaves them unchanged when the series has no data series.
   */
  public Comparable<?> xValue;
  public Comparable<?> yValue;
  public Comparable<?> y1Value;
  public int y1SeriesColor;
  /**
   * Position of the y1 line at the hit point, paired with the base xyCoordinate for the y line; it
   * is updated in place and never reassigned.
   */
  public final PointF xy1Coordinate = new PointF();

  public BandSeriesInfo(FastBandRenderableSeries series)
  {
    super(series);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void update(HitTestInfo hitInfo, boolean isHit)
  {
    // The base update runs before dataSeriesIndex, a base field, is read below.
    super.update(hitInfo, isHit);

    IXyyDataSeriesValues dataSeries = (IXyyDataSeriesValues) renderableSeries.getDataSeries();
    if (dataSeries != null)
    {
      // Data values are indexed by dataSeriesIndex, while the positions below use
      // hitInfo.pointSeriesIndex into the render pass arrays.
      xValue = (Comparable<?>) dataSeries.getXValues().get(dataSeriesIndex);
      yValue = (Comparable<?>) dataSeries.getYValues().get(dataSeriesIndex);
      y1Value = (Comparable<?>) dataSeries.getY1Values().get(dataSeriesIndex);

      XyyRenderPassData currentRenderPassData = (XyyRenderPassData) renderableSeries.getCurrentRenderPassData();

      // On a vertical chart the axes are swapped, so the y or y1 coordinate becomes the horizontal
      // position and x the vertical one.
      if (currentRenderPassData.isVerticalChart())
      {
        xyCoordinate.set(currentRenderPassData.yCoords.get(hitInfo.pointSeriesIndex), currentRenderPassData.xCoords.get(hitInfo.pointSeriesIndex));
        xy1Coordinate.set(currentRenderPassData.y1Coords.get(hitInfo.pointSeriesIndex), currentRenderPassData.xCoords.get(hitInfo.pointSeriesIndex));
      }
      else
      {
        xyCoordinate.set(currentRenderPassData.xCoords.get(hitInfo.pointSeriesIndex), currentRenderPassData.yCoords.get(hitInfo.pointSeriesIndex));
        xy1Coordinate.set(currentRenderPassData.xCoords.get(hitInfo.pointSeriesIndex), currentRenderPassData.y1Coords.get(hitInfo.pointSeriesIndex));
      }

      PenStyle strokeY1Style = renderableSeries.getStrokeY1Style();
      // Without a y1 stroke style the colour is -1, whereas clear sets it to 0.
      y1SeriesColor = strokeY1Style != null ? strokeY1Style.getColor() : -1;
    }
  }

  @Override
  public void clear()
  {
    super.clear();

    // NaN marks "no position", because 0 is a valid coordinate.
    xy1Coordinate.set(Float.NaN, Float.NaN);
    xValue = null;
    yValue = null;
    y1Value = null;
    y1SeriesColor = 0;
  }

  /**
   * Each call formats the stored value again, so the text changes only after update or clear.
   */
  public final CharSequence getFormattedXValue()
  {
    return this.formatXCursorValue(xValue);
  }

  public final CharSequence getFormattedYValue()
  {
    return this.formatYCursorValue(yValue);
  }

  public final CharSequence getFormattedY1Value()
  {
    return this.formatYCursorValue(y1Value);
  }
}
