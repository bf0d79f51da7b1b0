/*
 * Defines a text annotation that sits on an axis surface, centred on its point by default. The
 * surface choice decides which axis the annotation uses: the Y axis for YAxis, the X axis
 * otherwise. The annotation always builds a Cartesian placement strategy, whatever coordinate
 * system it is given. That strategy passes grip drawing, hit-testing, moving, bounds checks and
 * final layout to AxisLabelPlacementUtils along with that axis.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.numerics.coordinateCalculators.ICoordinateCalculator;
import com.ixvevio.charting.strategyManager.CoordinateSystem;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;

public class AxisLabelAnnotation extends TextAnnotationBase {

    public AxisLabelAnnotation(final Context context) {
        super(context);
        // Each constructor applies the defaults only after the superclass has finished, so they
        // replace the base defaults.
        applyDefaults();
    }

    public AxisLabelAnnotation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    public AxisLabelAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults();
    }

    public AxisLabelAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyDefaults();
    }

    @Override
    protected float toCoordinate(final Comparable x, final int w, final ICoordinateCalculator vc, final Direction2D direction) {
        float coordinate = super.toCoordinate(x, w, vc, direction);
        // The calculator's offset is removed from the base result, e.g. 250 with an offset of 40
        // gives 210.
        coordinate -= vc.getCoordinatesOffset();
        return coordinate;
    }

    private void applyDefaults() {
        // These defaults are set with setWeakValue, unlike the public anchor setters, which use
        // setStrongValue.
        annotationSurfaceProperty.setWeakValue(AnnotationSurfaceEnum.YAxis);
        horizontalAnchorPointProperty.setWeakValue(HorizontalAnchorPoint.Center);
        verticalAnchorPointProperty.setWeakValue(VerticalAnchorPoint.Center);
    }

    public final IAxis getAxis() {
        // Any surface other than YAxis resolves to the X axis.
        return getAnnotationSurface() == AnnotationSurfaceEnum.YAxis ? getYAxis() : getXAxis();
    }

    @Override
    protected IAnnotationPlacementStrategy initPlacementStrategy(final CoordinateSystem coordinateMode) {
        // Uses absolute coordinates (useRelativeCoordinates is false).
        return new CartesianAnnotationPlacementStrategy(this, false);
    }

    protected static class CartesianAnnotationPlacementStrategy extends CartesianTextAnnotationPlacementStrategyBase<AxisLabelAnnotation> {

        protected CartesianAnnotationPlacementStrategy(final AxisLabelAnnotation annotation, final boolean useRelativeCoordinates) {
            super(annotation, useRelativeCoordinates);
        }

        @Override
        protected void drawResizingGrips(final Canvas canvas, final AnnotationCoordinates coordinates) {
            AxisLabelPlacementUtils.drawResizingGrips(annotation.getAxis(), annotation.getResizingGrip(), canvas, coordinates);
        }

        @Override
        protected int getResizingGripHitIndex(final float x, final float y, final AnnotationCoordinates coordinates) {
            return AxisLabelPlacementUtils.getResizingGripHitIndex(annotation.getAxis(), annotation.getResizingGrip(), x, y, coordinates);
        }

        @Override
        protected void internalMoveAnnotationTo(final AnnotationCoordinates coordinates, final float x, final float y, final IAnnotationSurface surface) {
            AxisLabelPlacementUtils.moveAnnotationTo(annotation, annotation.getAxis(), x, y, surface, coordinates);
        }

        @Override
        protected IAnnotationAdornerAction createAdornerActionForResizingGripWithIndex(final int resizingGripIndex, final int totalGrips, final int backingStoreId) {
            // Gives the same single resize action for every grip index, ignoring the index, total
            // and backing-store id.
            return new AxisLabelResizeAdornerAction(annotation);
        }

        @Override
        public boolean isInBounds(final AnnotationCoordinates coordinates, final IAnnotationSurface annotationSurface) {
            return AxisLabelPlacementUtils.isInBounds(annotation.getAxis(), coordinates, annotationSurface);
        }

        @Override
        public void placeAnnotation(final AnnotationCoordinates coordinates, final CanvasLayout.LayoutParams layoutParams) {
            // The base anchor placement runs first, and the axis-specific adjustment is then
            // applied to the params it produced.
            super.placeAnnotation(coordinates, layoutParams);
            AxisLabelPlacementUtils.placeAnnotation(annotation.getAxis(), layoutParams);
        }
    }
}
