/*
 * Acts as one rollover tooltip that stands for a group of vertically stacked series by forwarding
 * each drawing, layout, placement, styling and update call, in list order, to every child tooltip
 * in the inherited `tooltips` list. The class adds no state of its own. `func` gives, for one
 * stacked series, the tooltip taken from that series' info provider.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class VerticallyStackedSeriesRolloverTooltip extends StackedSeriesTooltipBase
{
    @Override
    public void invalidate()
    {
        // The size is read once before the loop, so the list must not grow or shrink while a call
        // is being forwarded; the same holds for every loop below.
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).invalidate();
        }
    }

    @Override
    public void onDrawTooltipOverlay(Canvas canvas)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).onDrawTooltipOverlay(canvas);
        }
    }

    @Override
    public void placeInto(IViewContainer container)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).placeInto(container);
        }
    }

    @Override
    public void removeFrom(IViewContainer container)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).removeFrom(container);
        }
    }

    @Override
    public void requestLayout()
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).requestLayout();
        }
    }

    @Override
    public void setTooltipBackgroundColor(int color)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).setTooltipBackgroundColor(color);
        }
    }

    @Override
    public void setTooltipStroke(int strokeColor)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).setTooltipStroke(strokeColor);
        }
    }

    @Override
    public void setTooltipTextColor(int color)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            tooltips.get(i).setTooltipTextColor(color);
        }
    }

    @Override
    public void updateTooltip(Action2<View, PointF> snapDelegate, PointF params)
    {
        for (int i = 0, tooltipsSize = tooltips.size(); i < tooltipsSize; i++)
        {
            // Each child gets the same snap delegate and point, so every stacked tooltip is
            // positioned from one shared rollover location.
            tooltips.get(i).updateTooltip(snapDelegate, params);
        }
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries input)
    {
        // Nothing here checks for null, so a null series or a series without an info provider
        // throws a NullPointerException.
        return input.getSeriesInfoProvider().getSeriesTooltip();
    }

    public VerticallyStackedSeriesRolloverTooltip(StackedSeriesInfo seriesInfo)
    {
        super(seriesInfo);
    }

}
