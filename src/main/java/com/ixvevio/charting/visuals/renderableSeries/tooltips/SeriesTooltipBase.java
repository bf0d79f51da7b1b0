/*
 * Base view for single XY series tooltips with a GradientDrawable background, 3dp padding and a
 * 2dp stroke. It also draws an overlay marker: a 5dp dot in the series colour at the hit
 * coordinate. update refreshes the info from the hit and then calls the subclass's internalUpdate,
 * which sets the text and typically calls setSeriesColor. The view is positioned at the info's
 * xyCoordinate, and a series counts as hit only when it is the same instance.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.themes.IThemeProvider;
import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.HitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.SeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class SeriesTooltipBase<T extends SeriesInfo> extends TooltipBase implements ISeriesTooltip {

    private final T seriesInfo;
    private final GradientDrawable background;
    /**
     * Reused for every overlay draw; only its colour is changed each time.
     */
    private final Paint paint;
    private final int strokeWidth;
    /**
     * Kept as an unrounded float for drawing; at density 2, 5dp is 10px.
     */
    private final float radius;
    private final IRenderableSeries renderableSeries;

    private boolean attached;

    protected SeriesTooltipBase(Context context, T seriesInfo) {
        super(context);

        this.seriesInfo = seriesInfo;
        this.background = new GradientDrawable();
        this.paint = new Paint();
        this.renderableSeries = seriesInfo.renderableSeries;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Converted once here, so a later density change is not picked up by this instance.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);

        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        setPadding(padding, padding, padding, padding);

        strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));

        setBackground(background);
    }

    public final boolean isAttached() {
        return attached;
    }

    public void clear() {
        seriesInfo.clear();
    }

    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public final SeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    protected abstract void internalUpdate(T seriesInfo);

    protected final void setSeriesColor(int seriesColor) {
        // The background is the series colour with 0.7 passed as the alpha factor, and the stroke
        // is the full colour.
        setTooltipBackgroundColor(ColorUtil.argb(seriesColor, 0.7f));
        setTooltipStroke(seriesColor);

        // The text colour is inverted from the info's seriesColor, not from the argument, so the
        // two should match when this is called.
        int textColor = ColorUtil.getInvertedColor(seriesInfo.seriesColor);
        setTooltipTextColor(textColor);
    }

    @Override
    public void update(HitTestInfo e, boolean isHit) {
        // The info is refreshed before internalUpdate, which reads it.
        seriesInfo.update(e, isHit);
        internalUpdate(seriesInfo);
    }

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {
        positionSetter.execute(this, seriesInfo.xyCoordinate);
        // The caller's PointF is overwritten in place with the marker position.
        originReference.set(seriesInfo.xyCoordinate);
    }

    /**
     * No theme is applied; colours come only from setSeriesColor or the public setters.
     */
    @Override
    public void applyThemeProvider(IThemeProvider themeProvider) {
    }

    @Override
    public void attachTo(IServiceContainer services) {
        attached = true;
    }

    @Override
    public boolean containsHitRenderableSeries(IRenderableSeries hitRenderableSeries) {
        return getRenderableSeries() == hitRenderableSeries;
    }

    @Override
    public void detach() {
        attached = false;
    }

    /**
     * Routes to the three-argument overload with this tooltip's own point and colour; callers can
     * use that overload directly to draw at another point.
     */
    @Override
    public final void onDrawTooltipOverlay(Canvas c) {
        onDrawTooltipOverlay(c, seriesInfo.xyCoordinate, seriesInfo.seriesColor);
    }

    @Override
    public final void setTooltipBackgroundColor(int color) {
        background.setColor(color);
    }

    @Override
    public final void setTooltipStroke(int color) {
        background.setStroke(strokeWidth, color);
    }

    @Override
    public final void setTooltipTextColor(int color) {
        setTextColor(color);
    }

    /**
     * Paint starts with the fill style, so this draws a solid dot of the given radius centred on
     * xy.
     */
    public void onDrawTooltipOverlay(Canvas canvas, PointF xy, int seriesColor) {

        paint.setColor(seriesColor);

        canvas.drawCircle(xy.x, xy.y, radius, paint);
    }
}
