/*
 * Rollover tooltip for a group of stacked series that shows one child tooltip at a time, the one
 * whose series was hit. The base class builds one child per stacked series through func, which
 * here asks each series for its RolloverModifier tooltip. update chooses activeTooltip, and the
 * other calls forward only to that child. While no child has been chosen those calls do nothing;
 * clear resets the choice.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.RolloverModifier;
import com.ixvevio.charting.visuals.ITooltip;
import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class HorizontallyStackedSeriesRolloverTooltip extends StackedSeriesTooltipBase {

    /**
     * Set by update to the first matching child; kept from an earlier update if no child matches
     * this time, and reset only by clear.
     */
    private ISeriesTooltip activeTooltip;

    public HorizontallyStackedSeriesRolloverTooltip(StackedSeriesInfo seriesInfo) {
        super(seriesInfo);
    }

    @Override
    public void clear() {
        super.clear();
        activeTooltip = null;
    }

    @Override
    public void invalidate() {
        if (activeTooltip != null) {
            activeTooltip.invalidate();
        }
    }

    @Override
    public void onDrawTooltipOverlay(Canvas c) {
        if (activeTooltip != null) {
            activeTooltip.onDrawTooltipOverlay(c);
        }
    }

    @Override
    public void placeInto(IViewContainer container) {

        // Every child is taken out of the container first and only the active one is placed back,
        // so at most one child stays in the container.
        final int count = tooltips.size();
        for (int i = 0; i < count; i++) {
            final ITooltip tooltip = tooltips.get(i);
            tooltip.removeFrom(container);
        }

        if (activeTooltip != null) {
            activeTooltip.placeInto(container);
        }
    }

    @Override
    public void removeFrom(IViewContainer container) {

        // Only the active child needs removing here, because placeInto has already removed the
        // others.
        if (activeTooltip != null) {
            activeTooltip.removeFrom(container);
        }
    }

    @Override
    public void requestLayout() {
        if (activeTooltip != null) {
            activeTooltip.requestLayout();
        }
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        if (activeTooltip != null) {
            activeTooltip.setTooltipBackgroundColor(color);
        }
    }

    @Override
    public void setTooltipStroke(int color) {
        if (activeTooltip != null) {
            activeTooltip.setTooltipStroke(color);
        }
    }

    @Override
    public void setTooltipTextColor(int color) {
        if (activeTooltip != null) {
            activeTooltip.setTooltipTextColor(color);
        }
    }

    @Override
    public void update(HitTestInfo e, boolean isHit) {
        // The base update refreshes the shared info and every child first, so the isHit flags read
        // below reflect this hit test.
        super.update(e, isHit);

        final int count = tooltips.size();
        for (int i = 0; i < count; i++) {
            final ISeriesTooltip tooltip = tooltips.get(i);
            // The first child in list order that is hit and owns the hit series wins. For example,
            // if children 0 and 2 both report a hit but only child 2's series is
            // e.hitRenderableSeries, child 2 becomes active.
            if (tooltip.getSeriesInfo().isHit && tooltip.containsHitRenderableSeries(e.hitRenderableSeries)) {
                activeTooltip = tooltip;
                break;
            }
        }
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {
        if (activeTooltip != null) {
            activeTooltip.updateTooltip(positionSetter, originReference);
        }
    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries stackedSeries) {
        return stackedSeries.getSeriesInfoProvider().getSeriesTooltip(RolloverModifier.class);
    }
}
