/*
 * Supplies band series with BandSeriesInfo objects and picks the tooltip that shows them according
 * to the requesting modifier. isOfValidType accepts only FastBandRenderableSeries.
 * getSeriesInfoInternal builds a new info bound to the provider's renderableSeries on each call.
 * getSeriesTooltipInternal chooses the tooltip from the owner class.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.renderableSeries.FastBandRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.BandSeriesRolloverTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.BandSeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;

public class DefaultBandSeriesInfoProvider extends SeriesInfoProviderBase<FastBandRenderableSeries, BandSeriesInfo>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof FastBandRenderableSeries;
  }

  @Override
  protected BandSeriesInfo getSeriesInfoInternal()
  {
    return new BandSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, BandSeriesInfo seriesInfo, Class<?> owner)
  {
    // RolloverModifier gets its own band tooltip, CursorModifier gets the standard band tooltip
    // wrapped in CursorTooltipWrapper, and any other owner, including null, gets the plain band
    // tooltip.
    if (owner == RolloverModifier.class)
      return new BandSeriesRolloverTooltip(context, seriesInfo);

    BandSeriesTooltip seriesTooltip = new BandSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
