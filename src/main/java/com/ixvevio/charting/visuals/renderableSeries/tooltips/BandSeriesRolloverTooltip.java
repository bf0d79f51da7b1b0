/*
 * Shows a band series' rollover state as two child tooltips, one for the Y line and one for the Y1
 * line, both built over the same BandSeriesInfo. Most calls are forwarded to both children, Y
 * first and then Y1. Drawing and positioning are where they differ: each child gets its own
 * coordinate and colour from the shared info, xyCoordinate with seriesColor for Y and
 * xy1Coordinate with y1SeriesColor for Y1. The attached flag lives here and changes only after
 * both children have attached or detached.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.BandSeriesInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;

public class BandSeriesRolloverTooltip implements ISeriesTooltip {

    /**
     * Shared by this wrapper and both children, so clear() resets hit data for both with one call.
     */
    private final BandSeriesInfo seriesInfo;
    private final BandSeriesTooltip yTooltip;
    private final BandSeriesTooltip y1Tooltip;

    /**
     * Reflects only attachTo and detach calls made on this object, not any state the children keep
     * themselves.
     */
    private boolean attached;

    public BandSeriesRolloverTooltip(Context context, BandSeriesInfo seriesInfo) {

        this.seriesInfo = seriesInfo;

        // Both children receive the same info object; the selector constant passed is the only
        // thing that sets them apart at construction.
        yTooltip = new BandSeriesTooltip(context, seriesInfo, BandSeriesTooltip.Y_SERIES_COLOR_SELECTOR);
        y1Tooltip = new BandSeriesTooltip(context, seriesInfo, BandSeriesTooltip.Y1_SERIES_COLOR_SELECTOR);
    }

    public final boolean isAttached() {
        return attached;
    }

    public final void clear() {
        seriesInfo.clear();
    }

    public final IRenderableSeries getRenderableSeries() {
        return seriesInfo.getRenderableSeries();
    }

    public final SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
        yTooltip.applyThemeProvider(themeProvider);
        y1Tooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        yTooltip.attachTo(services);
        y1Tooltip.attachTo(services);

        attached = true;
    }

    @Override
    public void detach() {
        yTooltip.detach();
        y1Tooltip.detach();

        attached = false;
    }

    @Override
    public void invalidate() {
        yTooltip.invalidate();
        y1Tooltip.invalidate();
    }

    @Override
    public void onDrawTooltipOverlay(Canvas c) {
        // Each marker is drawn at its own line's point in that line's colour, so the Y and Y1 dots
        // sit on their respective curves.
        yTooltip.onDrawTooltipOverlay(c, seriesInfo.xyCoordinate, seriesInfo.seriesColor);
        y1Tooltip.onDrawTooltipOverlay(c, seriesInfo.xy1Coordinate, seriesInfo.y1SeriesColor);
    }

    @Override
    public void placeInto(IViewContainer container) {
        yTooltip.placeInto(container);
        y1Tooltip.placeInto(container);
    }

    @Override
    public void removeFrom(IViewContainer container) {
        yTooltip.removeFrom(container);
        y1Tooltip.removeFrom(container);
    }

    @Override
    public void requestLayout() {
        yTooltip.requestLayout();
        y1Tooltip.requestLayout();
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        yTooltip.setTooltipBackgroundColor(color);
        y1Tooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color) {
        yTooltip.setTooltipStroke(color);
        y1Tooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color) {
        yTooltip.setTooltipTextColor(color);
        y1Tooltip.setTooltipTextColor(color);
    }

    @Override
    public void update(HitTestInfo e, boolean isHit) {
        yTooltip.update(e, isHit);
        y1Tooltip.update(e, isHit);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {
        // The position setter runs once per child with that child's coordinate; originReference is
        // left unchanged here.
        positionSetter.execute(yTooltip, seriesInfo.xyCoordinate);
        positionSetter.execute(y1Tooltip, seriesInfo.xy1Coordinate);
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries) {
        // Identity comparison, so only the exact series instance held by the info counts as a hit.
        return getRenderableSeries() == hitRenderableSeries;
    }
}
