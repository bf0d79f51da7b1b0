/*
 * Base view for pie segment tooltips with a GradientDrawable background, 3dp padding and a 2dp
 * stroke. update first refreshes the info from the pie hit and then calls the subclass's
 * internalUpdate, which sets the text and usually calls setSegmentColor. The view is positioned at
 * the info's xyCoordinate, and the same point is written to the origin reference. attachTo and
 * detach only toggle the attached flag.
 */
package com.ixvevio.charting.visuals.renderableSeries.tooltips;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.ixvevio.charting.visuals.TooltipBase;
import com.ixvevio.charting.visuals.renderableSeries.IPieRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieHitTestInfo;
import com.ixvevio.charting.visuals.renderableSeries.hitTest.PieSeriesInfo;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.common.Action2;
import com.ixvevio.drawing.utility.ColorUtil;

public abstract class PieSeriesTooltipBase<T extends PieSeriesInfo> extends TooltipBase implements IPieSeriesTooltip {

    private final T seriesInfo;
    private final GradientDrawable background;
    /**
     * Stroke width in whole pixels, converted once from 2dp; at density 2 it is 4px.
     */
    private final int strokeWidth;
    /**
     * Captured from the info at construction, so getRenderableSeries keeps returning this instance
     * even if the info's field is later reassigned.
     */
    private final IPieRenderableSeries renderableSeries;

    private boolean attached;

    protected PieSeriesTooltipBase(Context context, T seriesInfo) {
        super(context);

        this.seriesInfo = seriesInfo;
        this.background = new GradientDrawable();
        this.renderableSeries = seriesInfo.renderableSeries;

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // 3dp converted and rounded; at density 1.5 that is 4.5, which rounds to 5px on every
        // side.
        final int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, displayMetrics));
        setPadding(padding, padding, padding, padding);

        strokeWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));

        // The drawable stays in a field, so the colour and stroke setters below change the
        // displayed background in place.
        setBackground(background);
    }

    public final boolean isAttached() {
        return attached;
    }

    public void clear() {
        seriesInfo.clear();
    }

    public final IPieRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    public final PieSeriesInfo getSeriesInfo() {
        return seriesInfo;
    }

    protected abstract void internalUpdate(T seriesInfo);

    protected final void setSegmentColor(int segmentColor) {
        // The background uses the segment colour with 0.7 passed as the alpha factor, while the
        // stroke uses the full colour.
        setTooltipBackgroundColor(ColorUtil.argb(segmentColor, 0.7f));
        setTooltipStroke(segmentColor);

        // The text colour is taken from the info's segmentColor rather than the argument;
        // PieSeriesTooltip passes that same value.
        int textColor = ColorUtil.getInvertedColor(seriesInfo.segmentColor);
        setTooltipTextColor(textColor);
    }

    @Override
    public void update(PieHitTestInfo e) {
        // The info must be refreshed first because internalUpdate reads its fields.
        seriesInfo.update(e);
        internalUpdate(seriesInfo);
    }

    /**
     * Only the flag changes; nothing is read from the services.
     */
    @Override
    public void attachTo(IServiceContainer services) {
        attached = true;
    }

    @Override
    public void detach() {
        attached = false;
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

    @Override
    public void updateTooltip(Action2<View, PointF> positionSetter, PointF originReference) {
        // The view is placed at the segment coordinate, and the caller's origin PointF is
        // overwritten with the same point.
        positionSetter.execute(this, seriesInfo.xyCoordinate);
        originReference.set(seriesInfo.xyCoordinate);
    }
}
