/*
 * Turns pinch gestures reported by ScaleGestureDetector into axis zooms around the gesture focus.
 * Each onScale records the focus and lets the current zoom strategy derive per-direction zoom
 * amounts from the detector. Those amounts are multiplied by scaleFactor and applied to the X
 * axes, the Y axes or both, depending on direction. On each axis the zoom is split between its two
 * ends in proportion to where the focus lies, and the two parts are swapped when coordinates run
 * the other way. The strategy object is replaced whenever uniform zoom is toggled.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.ixvevio.charting.Direction2D;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.framework.IView;

import java.util.Collection;

public class PinchZoomModifier extends ScaleModifierBase {

    /**
     * Multiplier applied to the strategy's zoom amounts; 2 by default.
     */
    private float scaleFactor = 2F;
    private Direction2D direction = Direction2D.XyDirection;
    private boolean uniformZoom = false;
    /**
     * Built from uniformZoom's initial false, so zooming is non-uniform until
     * setIsUniformZoom(true).
     */
    private ZoomStrategy zoomStrategy = createZoomStrategy(uniformZoom);

    private final PointF focusPoint = new PointF();

    private ZoomStrategy createZoomStrategy(boolean isUniformZoom) {
        return isUniformZoom ? new UniformZoomStrategy() : new NonUniformZoomStrategy();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector continue this gesture with onScale calls.
        focusPoint.set(detector.getFocusX(), detector.getFocusY());

        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        focusPoint.set(detector.getFocusX(), detector.getFocusY());

        // Writes zoomX and zoomY into the strategy's fields, which the next line reads.
        zoomStrategy.calculateZoom(detector);

        performZoom(focusPoint, zoomStrategy.zoomX, zoomStrategy.zoomY);

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    /**
     * With scaleFactor 2 and zoomX 0.05 in XyDirection, each X axis is zoomed by 0.1 in total,
     * split as zoomAxis describes.
     */
    protected void performZoom(PointF focusPoint, double zoomX, double zoomY) {
        if (direction == Direction2D.XDirection || direction == Direction2D.XyDirection) {
            zoomAxes(scaleFactor * zoomX, focusPoint, getXAxes());
        }
        if (direction == Direction2D.YDirection || direction == Direction2D.XyDirection) {
            zoomAxes(scaleFactor * zoomY, focusPoint, getYAxes());
        }
    }

    private void zoomAxes(double zoom, final PointF focusPoint, final Collection<IAxis> axes) {
        for (IAxis axis : axes) {
            zoomAxis(focusPoint, axis, zoom);
        }
    }

    /**
     * Uses the axis's own layout size. When the axis is GONE and a parent surface exists, it uses
     * the surface's width or height for the same orientation instead.
     */
    private int axisLength(final IAxis axis) {
        int length = (axis.isHorizontalAxis() ? axis.getLayoutWidth() : axis.getLayoutHeight());

        if (axis.getVisibility() == View.GONE) {
            final IView surface = getParentSurface();

            if (surface != null) {
                length = axis.isHorizontalAxis() ? surface.getWidth() : surface.getHeight();
            }
        }

        return length;
    }

    private void zoomAxis(PointF focus, IAxis axis, double zoomBy) {
        int axisLength = axisLength(axis);
        // focus position along the axis, measured from its start
        float value = axis.isHorizontalAxis() ? focus.x : axisLength - focus.y;

        // True for a horizontal Y axis or a vertical X axis, where the axis's orientation differs
        // from its role.
        boolean reversedCoordinateCalculation = (axis.isHorizontalAxis() && !axis.isXAxis()) || (!axis.isHorizontalAxis() && axis.isXAxis());

        // Exclusive or: flip when exactly one of flipped coordinates and reversed calculation
        // holds.
        boolean flip = (axis.getFlipCoordinates() && !reversedCoordinateCalculation) || (!axis.getFlipCoordinates() && reversedCoordinateCalculation);

        // A focus at x = 300 on a 1000 px horizontal axis gives a fraction of 0.3; with zoomBy
        // 0.1, zoom1 is 0.03 and zoom2 is 0.07, swapped if flip. Vertical axes measure from the
        // bottom, so y = 200 on 1000 px gives 0.8.
        float valueFraction = value / axisLength;

        // Apply zoom factors that are based on the location of the
        // zoom focus along the axis.
        double zoom1 = valueFraction * zoomBy;
        double zoom2 = (1f - valueFraction) * zoomBy;

        if (flip) {
            double temp = zoom1;
            zoom1 = zoom2;
            zoom2 = temp;
        }

        // zoom by calculated values
        axis.zoomBy(zoom1, zoom2);
    }

    public final Direction2D getDirection() {
        return direction;
    }

    public final void setDirection(final Direction2D direction) {
        this.direction = direction;
    }

    public final boolean getIsUniformZoom() {
        return uniformZoom;
    }

    public final void setIsUniformZoom(boolean isUniformZoom) {
        if (uniformZoom == isUniformZoom) {
            return;
        }

        uniformZoom = isUniformZoom;

        // The strategy is recreated only on a real change; passing the current value keeps the
        // existing one.
        zoomStrategy = createZoomStrategy(uniformZoom);
    }

    public final float getScaleFactor() {
        return scaleFactor;
    }

    public final void setScaleFactor(final float zoomCoefficient) {
        this.scaleFactor = zoomCoefficient;
    }

    /**
     * Holds the results of the last calculateZoom call, which onScale reads right after computing
     * them.
     */
    private abstract static class ZoomStrategy {
        double zoomX;
        double zoomY;

        abstract void calculateZoom(ScaleGestureDetector detector);
    }

    private static final class NonUniformZoomStrategy extends ZoomStrategy {
        @Override
        void calculateZoom(ScaleGestureDetector detector) {
            long elapsedTime = detector.getTimeDelta();
            // Avoids dividing by zero; zoomX and zoomY are then reset, so onScale applies no
            // zoom.
            if (elapsedTime == 0) {
                zoomX = zoomY = 0;
                return;
            }

            // Positive when the fingers pinch together and negative when they spread; a scale
            // factor of 0.9 gives 0.1.
            float scaleDiff = 1 - detector.getScaleFactor();
            float spanDiffX = Math.abs(detector.getCurrentSpanX() - detector.getPreviousSpanX());
            float spanDiffY = Math.abs(detector.getCurrentSpanY() - detector.getPreviousSpanY());
            double velocityX = spanDiffX / elapsedTime;
            double velocityY = spanDiffY / elapsedTime;

            // Splits scaleDiff by each axis's share of the span speed. Velocities 3 and 4 give 5,
            // so zoomX is 0.6 times scaleDiff and zoomY is 0.8 times scaleDiff.
            double velocity = Math.hypot(velocityX, velocityY);
            // A gesture with no span movement yields a zero factor, so both zooms are 0.
            double zoomFactor = velocity == 0 ? 0 : scaleDiff / velocity;

            zoomX = velocityX * zoomFactor;
            zoomY = velocityY * zoomFactor;
        }
    }

    private static final class UniformZoomStrategy extends ZoomStrategy {
        @Override
        void calculateZoom(ScaleGestureDetector detector) {
            // Applies the same amount to both axes: a scale factor of 1.1 gives -0.1 and 0.8 gives
            // 0.2.
            zoomY = zoomX = (1 - detector.getScaleFactor());
        }
    }
}
