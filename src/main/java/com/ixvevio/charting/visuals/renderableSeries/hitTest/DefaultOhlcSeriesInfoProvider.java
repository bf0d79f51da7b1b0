/*
 * Supplies OHLC-type series with OhlcSeriesInfo and an OhlcSeriesTooltip to display it.
 * isOfValidType accepts any subclass of OhlcRenderableSeriesBase, and getSeriesInfoInternal builds
 * a new info for the provider's renderableSeries on each call. The tooltip is wrapped in
 * CursorTooltipWrapper only for CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.OhlcRenderableSeriesBase;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.OhlcSeriesTooltip;

public class DefaultOhlcSeriesInfoProvider extends SeriesInfoProviderBase<OhlcRenderableSeriesBase, OhlcSeriesInfo>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof OhlcRenderableSeriesBase;
  }

  @Override
  protected OhlcSeriesInfo getSeriesInfoInternal()
  {
    return new OhlcSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, OhlcSeriesInfo seriesInfo, Class<?> owner)
  {
    // Other owners, including null, receive this tooltip unwrapped.
    OhlcSeriesTooltip seriesTooltip = new OhlcSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
