/*
 * Supplies error-bar series with ErrorBarsSeriesInfo and an HlSeriesTooltip to display it.
 * isOfValidType accepts only FastErrorBarsRenderableSeries, and getSeriesInfoInternal builds a new
 * info for the provider's renderableSeries on each call. getSeriesTooltipInternal wraps the
 * tooltip in CursorTooltipWrapper only when the owner is CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.FastErrorBarsRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.HlSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;

public class DefaultErrorBarsSeriesInfoProvider extends SeriesInfoProviderBase<FastErrorBarsRenderableSeries, ErrorBarsSeriesInfo>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof FastErrorBarsRenderableSeries;
  }

  @Override
  protected ErrorBarsSeriesInfo getSeriesInfoInternal()
  {
    return new ErrorBarsSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, ErrorBarsSeriesInfo seriesInfo, Class<?> owner)
  {
    // The same tooltip type serves every owner; only the cursor case adds the wrapper, and a null
    // owner gets the plain tooltip.
    HlSeriesTooltip seriesTooltip = new HlSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
