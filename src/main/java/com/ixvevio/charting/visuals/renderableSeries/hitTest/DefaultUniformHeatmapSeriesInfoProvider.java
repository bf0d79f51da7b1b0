/*
 * Supplies uniform heatmap series with UniformHeatmapSeriesInfo and a UniformHeatmapSeriesTooltip
 * to display it. isOfValidType accepts only FastUniformHeatmapRenderableSeries, and
 * getSeriesInfoInternal builds a new info for the provider's renderableSeries on each call.
 * getSeriesTooltipInternal wraps the tooltip in CursorTooltipWrapper only when the owner is
 * CursorModifier.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import android.content.Context;

import com.ixvevio.charting.modifiers.CursorModifier;
import com.ixvevio.charting.visuals.renderableSeries.FastUniformHeatmapRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.CursorTooltipWrapper;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.ISeriesTooltip;
import com.ixvevio.charting.visuals.renderableSeries.tooltips.UniformHeatmapSeriesTooltip;

public class DefaultUniformHeatmapSeriesInfoProvider extends SeriesInfoProviderBase<FastUniformHeatmapRenderableSeries, UniformHeatmapSeriesInfo>
{
  @Override
  protected boolean isOfValidType(IRenderableSeries series)
  {
    return series instanceof FastUniformHeatmapRenderableSeries;
  }

  @Override
  protected UniformHeatmapSeriesInfo getSeriesInfoInternal()
  {
    return new UniformHeatmapSeriesInfo(renderableSeries);
  }

  @Override
  protected ISeriesTooltip getSeriesTooltipInternal(Context context, UniformHeatmapSeriesInfo seriesInfo, Class<?> owner)
  {
    // Every owner other than CursorModifier, including null, receives this tooltip unwrapped.
    UniformHeatmapSeriesTooltip seriesTooltip = new UniformHeatmapSeriesTooltip(context, seriesInfo);
    return owner != CursorModifier.class ? seriesTooltip : new CursorTooltipWrapper(seriesTooltip);
  }
}
