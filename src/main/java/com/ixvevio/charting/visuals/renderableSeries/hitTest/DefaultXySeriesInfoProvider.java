/*
 * Supplies XY series with XySeriesInfo and an XySeriesTooltip to display it. isOfValidType accepts
 * any subclass of XyRenderableSeriesBase, getSeriesInfoInternal builds a new info for the
 * provider's renderableSeries on each call, and getSeriesTooltipInternal wraps the tooltip in
 * CursorTooltipWrapper only for CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.XyRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XySeriesTooltip;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DefaultXySeriesInfoProvider extends SeriesInfoProviderBase<XyRenderableSeriesBase, XySeriesInfo<? extends XyRenderableSeriesBase>>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof XyRenderableSeriesBase;
  }

  @Override
  protected XySeriesInfo<? extends XyRenderableSeriesBase> getSeriesInfoInternal()
  {
    // XySeriesInfo is built as a raw type because the series is held as the raw
    // XyRenderableSeriesBase; the class-level suppressions cover this.
    return new XySeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context,
      XySeriesInfo<? extends XyRenderableSeriesBase> seriesInfo, Class<?> owner)
  {
    // Other owners, including null, receive this tooltip unwrapped.
    XySeriesTooltip seriesTooltip = new XySeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip); 
  }
}
