/*
 * Base for point markers that hold a fill style, a stroke style and a size, and that ask the
 * series they are attached to for a redraw whenever any of these changes. attachTo looks the
 * series up in a service container and detach clears it; while the marker is detached,
 * invalidation does nothing. Subclasses react to size changes through onSizeChanged, whose default
 * only invalidates.
 */
package com.ixvevio.charting.visuals.pointmarkers;

import android.graphics.Color;

import com.ixvevio.charting.visuals.renderableSeries.IRenderableSeries;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.SmartProperty;
import com.ixvevio.drawing.common.BrushStyle;
import com.ixvevio.drawing.common.PenStyle;
import com.ixvevio.drawing.common.SolidBrushStyle;
import com.ixvevio.drawing.common.SolidPenStyle;

public abstract class BasePointMarker implements IPointMarker {

    /**
     * Passed to both style properties below as their change listener, so a change to either one
     * leads to invalidateElement.
     */
    private final SmartProperty.IPropertyChangeListener propertyListener = new SmartProperty.IPropertyChangeListener() {

        @Override
        public void onPropertyChanged(Object sender, Object newValue) {
            invalidateElement();
        }
    };

    /**
     * The defaults are a solid white fill and a solid black stroke of width 1.0.
     */
    protected final SmartProperty<BrushStyle> fillStyleProperty = new SmartProperty<BrushStyle>(propertyListener, new SolidBrushStyle(Color.WHITE));
    protected final SmartProperty<PenStyle> strokeStyleProperty = new SmartProperty<PenStyle>(propertyListener, new SolidPenStyle(Color.BLACK, true, 1.0f, null));

    private int width;
    private int height;

    private IRenderableSeries renderableSeries;

    @Override
    public void attachTo(IServiceContainer services) {
        // If the container gives back null, the marker ends up detached and isAttached returns
        // false.
        final IRenderableSeries renderableSeries = services.getService(IRenderableSeries.class);
        if (this.renderableSeries == renderableSeries) {
            return;
        }
        this.renderableSeries = renderableSeries;
    }

    @Override
    public void invalidateElement() {
        if (renderableSeries != null) {
            renderableSeries.invalidateElement();
        }
    }

    @Override
    public void setHeight(int height) {
        // Each size setter returns early on an unchanged value, so redundant calls cause no
        // redraw.
        if (this.height == height) {
            return;
        }
        this.height = height;
        // Reports the current width with the new height; for example, width 10 followed by
        // setHeight(12) reports (10, 12).
        onSizeChanged(width, height);
    }

    @Override
    public void setSize(int width, int height) {
        // Changes both sides with one notification; for example, going from (4, 4) to setSize(8,
        // 8) reports once, where separate setWidth and setHeight calls would report twice.
        if (this.width == width && this.height == height) {
            return;
        }
        this.width = width;
        this.height = height;
        onSizeChanged(width, height);
    }

    @Override
    public final void setWidth(int width) {
        if (this.width == width) {
            return;
        }
        this.width = width;
        onSizeChanged(width, height);
    }

    @Override
    public void detach() {
        this.renderableSeries = null;
    }

    @Override
    public final BrushStyle getFillStyle() {
        return fillStyleProperty.getValue();
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final IRenderableSeries getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public final PenStyle getStrokeStyle() {
        return strokeStyleProperty.getValue();
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final boolean isAttached() {
        return renderableSeries != null;
    }

    @Override
    public void onRenderSurfaceChanged() {

    }

    /**
     * An override that does not call this method leaves size changes without a redraw.
     */
    protected void onSizeChanged(int width, int height) {
        invalidateElement();
    }

    @Override
    public final void setFillStyle(BrushStyle fillStyle) {
        fillStyleProperty.setStrongValue(fillStyle);
    }

    @Override
    public final void setStrokeStyle(PenStyle strokeStyle) {
        strokeStyleProperty.setStrongValue(strokeStyle);
    }
}
