/*
 * Supplies XYZ series with XyzSeriesInfo and an XyzSeriesTooltip to display it. isOfValidType
 * accepts any subclass of XyzRenderableSeriesBase, getSeriesInfoInternal builds a new info for the
 * provider's renderableSeries on each call, and getSeriesTooltipInternal wraps the tooltip in
 * CursorTooltipWrapper only for CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.XyzRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.XyzSeriesTooltip;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DefaultXyzSeriesInfoProvider extends SeriesInfoProviderBase<XyzRenderableSeriesBase, XyzSeriesInfo<? extends XyzRenderableSeriesBase>>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof XyzRenderableSeriesBase;
  }

  @Override
  protected XyzSeriesInfo<? extends XyzRenderableSeriesBase> getSeriesInfoInternal()
  {
    // XyzSeriesInfo is built as a raw type because the series is held as the raw
    // XyzRenderableSeriesBase; the class-level suppressions cover this.
    return new XyzSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, XyzSeriesInfo<?> seriesInfo, Class<?> owner)
  {
    // Other owners, including null, receive this tooltip unwrapped.
    XyzSeriesTooltip seriesTooltip = new XyzSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
