/*
 * Decorates another series tooltip for cursor display and forwards every call to it. After each
 * hit update it overrides the wrapped tooltip's colours: background and stroke become transparent,
 * and text takes the inverse of the tooltip container's background colour. The container is looked
 * up from the services in attachTo and dropped in detach, so update relies on attachTo having run
 * first.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import com.ixvevio.charting.modifiers.behaviors.ITooltipContainer;
import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.core.framework.IViewContainer;
import com.ixvevio.drawing.utility.ColorUtil;

public class CursorTooltipWrapper implements ISeriesTooltip {

    private final ISeriesTooltip wrappedTooltip;
    /**
     * Null before attachTo and after detach; update reads it without a null check, so update must
     * only be called while attached.
     */
    private ITooltipContainer tooltipContainer;

    public CursorTooltipWrapper(ISeriesTooltip tooltip) {
        wrappedTooltip = tooltip;
    }

    public final boolean isAttached() {
        return wrappedTooltip.isAttached();
    }

    public final void clear() {
        wrappedTooltip.clear();
    }

    public final SeriesInfo getSeriesInfo() {
        return wrappedTooltip.getSeriesInfo();
    }

    public final IRenderableSeries getRenderableSeries() {
        return wrappedTooltip.getRenderableSeries();
    }

    @Override
    public final void applyThemeProvider(IThemeProvider themeProvider) {
        wrappedTooltip.applyThemeProvider(themeProvider);
    }

    @Override
    public void attachTo(IServiceContainer services) {
        wrappedTooltip.attachTo(services);
        // The wrapped tooltip is attached before the container is fetched from the same services.
        tooltipContainer = services.getService(ITooltipContainer.class);
    }

    @Override
    public void detach() {
        // Dropped before the wrapped tooltip detaches, so nothing here holds the container once
        // detach returns.
        tooltipContainer = null;
        wrappedTooltip.detach();
    }

    @Override
    public final void invalidate() {
        wrappedTooltip.invalidate();
    }

    @Override
    public final void onDrawTooltipOverlay(Canvas c) {
        wrappedTooltip.onDrawTooltipOverlay(c);
    }

    @Override
    public final void placeInto(IViewContainer container) {
        wrappedTooltip.placeInto(container);
    }

    @Override
    public final void removeFrom(IViewContainer container) {
        wrappedTooltip.removeFrom(container);
    }

    @Override
    public final void requestLayout() {
        wrappedTooltip.requestLayout();
    }

    /**
     * These setters pass straight through, but the next update overwrites background, stroke and
     * text colour, so values set here last only until then.
     */
    @Override
    public void setTooltipBackgroundColor(int color) {
        wrappedTooltip.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color) {
        wrappedTooltip.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color) {
        wrappedTooltip.setTooltipTextColor(color);
    }

    @Override
    public final void update(HitTestInfo e, boolean isHit) {
        // The wrapped update runs first so any colours it applies, such as those a series tooltip
        // sets from its series colour, are replaced by the lines below.
        wrappedTooltip.update(e, isHit);

        wrappedTooltip.setTooltipBackgroundColor(Color.TRANSPARENT);
        wrappedTooltip.setTooltipStroke(Color.TRANSPARENT);

        // With the tooltip's own background transparent, the text sits directly on the container
        // background, so it takes that colour's inverse to stay readable.
        final int color = tooltipContainer.getTooltipContainerBackgroundColor();
        final int invertedColor = ColorUtil.getInvertedColor(color);
        wrappedTooltip.setTooltipTextColor(invertedColor);
    }

    @Override
    public final void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {
        wrappedTooltip.updateTooltip(positionSetter, originReference);
    }

    @Override
    public final boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries) {
        return wrappedTooltip.containsHitRenderableSeries(hitRenderableSeries);
    }
}
