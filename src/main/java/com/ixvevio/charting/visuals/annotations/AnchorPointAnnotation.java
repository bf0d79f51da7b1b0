/*
 * Defines an annotation that positions itself from one base point, with horizontal and vertical
 * anchor choices saying which side of the view sits on that point. The two anchor values live in
 * SmartProperty fields that subclasses can read or override. The nested Cartesian strategy reads
 * pt1 from the computed AnnotationCoordinates for four jobs: drawing the grip, hit-testing it,
 * dragging the base point, and turning the anchors into layout parameters. Moving works in the
 * same pixel space as pt1 and hands the result back to the annotation through moveBasePointTo with
 * its current axes.
 */
package com.ixvevio.charting.visuals.annotations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.charting.visuals.layout.CanvasLayout;
import com.ixvevio.core.framework.SmartProperty;

public abstract class AnchorPointAnnotation extends AnnotationBase {

    /**
     * Shared by both anchor properties, so changing an anchor fires no callback from these
     * properties themselves.
     */
    private final SmartProperty.IPropertyChangeListener noOpPropertyChangeListener = new SmartProperty.IPropertyChangeListener() {
        @Override
        public void onPropertyChanged(Object oldValue, Object newValue) {
        }
    };

    /**
     * Defaults put the view's top-left corner on the base point.
     */
    protected final SmartProperty<HorizontalAnchorPoint> horizontalAnchorPointProperty = new SmartProperty<>(noOpPropertyChangeListener, HorizontalAnchorPoint.Left);
    protected final SmartProperty<VerticalAnchorPoint> verticalAnchorPointProperty = new SmartProperty<>(noOpPropertyChangeListener, VerticalAnchorPoint.Top);

    protected AnchorPointAnnotation(final Context context) {
        super(context);
    }

    protected AnchorPointAnnotation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    protected AnchorPointAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected AnchorPointAnnotation(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final HorizontalAnchorPoint getHorizontalAnchorPoint() {
        return horizontalAnchorPointProperty.getValue();
    }

    public final VerticalAnchorPoint getVerticalAnchorPoint() {
        return verticalAnchorPointProperty.getValue();
    }

    public final void setHorizontalAnchorPoint(final HorizontalAnchorPoint horizontalAnchorPoint) {
        horizontalAnchorPointProperty.setStrongValue(horizontalAnchorPoint);
    }

    public final void setVerticalAnchorPoint(final VerticalAnchorPoint verticalAnchorPoint) {
        verticalAnchorPointProperty.setStrongValue(verticalAnchorPoint);
    }

    /**
     * Supports a single grip at pt1, so grip index 0 is the only index it ever reports.
     */
    protected static abstract class CartesianAnchorPointAnnotationPlacementStrategyBase<T extends AnchorPointAnnotation> extends CartesianAnnotationPlacementStrategyBase<T> {

        protected CartesianAnchorPointAnnotationPlacementStrategyBase(T annotation, boolean useRelativeCoordinates) {
            super(annotation, useRelativeCoordinates);
        }

        @Override
        protected void drawResizingGrips(final Canvas canvas, final AnnotationCoordinates coordinates) {
            final PointF pt1 = coordinates.pt1;
            // pt1 is relative to the annotation surface, so the surface bounds' left and top are
            // added to draw the grip in canvas coordinates.
            final float pt1X = pt1.x + coordinates.annotationsSurfaceBounds.left;
            final float pt1Y = pt1.y + coordinates.annotationsSurfaceBounds.top;
            annotation.getResizingGrip().onDraw(canvas, pt1X, pt1Y);
        }

        @Override
        protected int getResizingGripHitIndex(final float x, final float y, final AnnotationCoordinates coordinates) {
            // Unlike drawing, the hit test uses pt1 without the surface offset, so x and y are
            // compared in the surface-local frame.
            final PointF pt = coordinates.pt1;
            final float hitX = pt.x;
            final float hitY = pt.y;
            return annotation.getResizingGrip().isHit(x, y, hitX, hitY) ? 0 : -1;
        }

        @Override
        protected void internalMoveAnnotationTo(final AnnotationCoordinates coordinates, float dx, float dy, final IAnnotationSurface annotationSurface) {
            final PointF pt1 = coordinates.pt1;
            final float pt1X = pt1.x;
            final float pt1Y = pt1.y;
            // Worked case: pt1X = 90, dx = 20 on a 100-wide surface gives newX = 110, so dx is cut
            // by 110 - 99 = 11 to 9 and the point lands at 99, the last pixel.
            float newX = pt1X + dx;
            float newY = pt1Y + dy;
            final int surfaceHeight = annotationSurface.getLayoutHeight();
            final int surfaceWidth = annotationSurface.getLayoutWidth();

            // clamp the offset so the base point stays inside the surface
            if (!isCoordinateValid(newX, surfaceWidth) || !isCoordinateValid(newY, surfaceHeight)) {
                // NaN is replaced before the range checks because every comparison against NaN is
                // false.
                if (Float.isNaN(newX)) {
                    newX = 0f;
                }

                if (Float.isNaN(newY)) {
                    newY = 0f;
                }

                if (newX < 0) {
                    dx -= newX;
                }

                if (newX > surfaceWidth) {
                    dx -= newX - (surfaceWidth - 1);
                }

                if (newY < 0) {
                    dy -= newY;
                }

                if (newY > surfaceHeight) {
                    dy -= newY - (surfaceHeight - 1);
                }
            }

            // Recomputed from the possibly reduced dx and dy, not from newX and newY.
            final float movedX = pt1X + dx;
            final float movedY = pt1Y + dy;

            final IAxis xAxis = annotation.getXAxis();
            final IAxis yAxis = annotation.getYAxis();

            annotation.moveBasePointTo(movedX, movedY, 0, xAxis, yAxis);
        }

        @Override
        public void placeAnnotation(final AnnotationCoordinates coordinates, final CanvasLayout.LayoutParams layoutParams) {
            final PointF pt1 = coordinates.pt1;
            // The casts truncate toward zero, so 12.7 becomes 12.
            final int x = (int) pt1.x;
            final int y = (int) pt1.y;

            final HorizontalAnchorPoint horizontalAnchorPoint = annotation.getHorizontalAnchorPoint();

            // Switching on a null anchor throws NullPointerException, so the anchor properties
            // must hold a value. The alignment flags passed to the layout params are read by
            // CanvasLayout.LayoutParams.
            switch (horizontalAnchorPoint) {
                case Left:
                    layoutParams.setLeft(x);
                    break;

                case Center:
                    layoutParams.setLeftWithAlignment(x, 1);
                    break;

                case Right:
                    layoutParams.setLeftWithAlignment(x, 2);
                    break;
            }

            final VerticalAnchorPoint verticalAnchorPoint = annotation.getVerticalAnchorPoint();

            switch (verticalAnchorPoint) {
                case Top:
                    layoutParams.setTop(y);
                    break;

                case Center:
                    layoutParams.setTopWithAlignment(y, 4);
                    break;

                case Bottom:
                    layoutParams.setTopWithAlignment(y, 8);
                    break;
            }
        }
    }
}
