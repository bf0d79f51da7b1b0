/*
 * Stacked-group tooltip that, like the rollover variant, chooses one active child per update and
 * forwards calls only to it, building each child from the series' default tooltip. Unlike the
 * rollover variant, it draws no overlay, positions nothing in updateTooltip and leaves other
 * children in the container. When no child has been chosen, every forwarding method does nothing.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.visuals.renderableSeries.IStackedRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.StackedSeriesInfo;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class StackedSeriesTooltip extends StackedSeriesTooltipBase {

    /**
     * Set to the first hit child that owns the hit series; kept across updates with no match and
     * reset only by clear.
     */
    private ISeriesTooltip activeTooltip;

    public StackedSeriesTooltip(StackedSeriesInfo seriesInfo) {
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

    /**
     * No marker is drawn for the group, not even the active child's.
     */
    @Override
    public void onDrawTooltipOverlay(Canvas c) {
    }

    @Override
    public void placeInto(IViewContainer container) {
        if (activeTooltip != null) {
            activeTooltip.placeInto(container);
        }
    }

    @Override
    public void removeFrom(IViewContainer container) {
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
        // Shared info and every child are refreshed before the search, so the isHit flags read
        // below are current.
        super.update(e, isHit);

        final int count = tooltips.size();
        for (int i = 0; i < count; i++) {
            final ISeriesTooltip tooltip = tooltips.get(i);
            // First match in list order wins; later children that also match are not considered.
            if (tooltip.getSeriesInfo().isHit && tooltip.containsHitRenderableSeries(e.hitRenderableSeries)) {
                activeTooltip = tooltip;
                break;
            }
        }
    }

    /**
     * The position setter is never called and originReference is left unchanged, so no child is
     * positioned through this object.
     */
    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {

    }

    @Override
    public ISeriesTooltip func(IStackedRenderableSeries stackedSeries) {
        // Uses the provider's default tooltip, with no modifier class to narrow it.
        return stackedSeries.getSeriesInfoProvider().getSeriesTooltip();
    }
}
