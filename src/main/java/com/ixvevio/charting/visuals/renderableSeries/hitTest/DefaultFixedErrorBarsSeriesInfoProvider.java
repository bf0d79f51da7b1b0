/*
 * Supplies fixed error-bar series with FixedErrorBarsSeriesInfo and a FixedErrorBarSeriesTooltip
 * to display it. isOfValidType accepts only FastFixedErrorBarsRenderableSeries, and
 * getSeriesInfoInternal builds a new info for the provider's renderableSeries on each call.
 * getSeriesTooltipInternal wraps the tooltip in CursorTooltipWrapper only when the owner is
 * CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.FastFixedErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.FixedErrorBarSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;

public class DefaultFixedErrorBarsSeriesInfoProvider extends SeriesInfoProviderBase<FastFixedErrorBarsRenderableSeries, FixedErrorBarsSeriesInfo>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof FastFixedErrorBarsRenderableSeries;
  }

  @Override
  protected FixedErrorBarsSeriesInfo getSeriesInfoInternal()
  {
    return new FixedErrorBarsSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, FixedErrorBarsSeriesInfo seriesInfo, Class<?> owner)
  {
    // Every owner other than CursorModifier, including null, receives this tooltip unwrapped.
    FixedErrorBarSeriesTooltip seriesTooltip = new FixedErrorBarSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
