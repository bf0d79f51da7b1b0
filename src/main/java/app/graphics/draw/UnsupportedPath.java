/*
 * Supplies one PaintCanvas object on which every operation fails with
 * UnsupportedOperationException. It fits where a PaintCanvas object is required but no path or
 * drawing work is supported. Any call surfaces at once as an exception instead of being silently
 * ignored.
 */
package app.graphics.draw;

import app.geometry.Bounds;
import app.graphics.paint.BitmapImage;
import app.graphics.paint.GraphicsPath;
import app.graphics.paint.PaintCanvas;
import app.graphics.style.PaintWrapper;

public final class UnsupportedPath implements PaintCanvas {
    /**
     * The single shared instance; the class holds no state, so one object serves every caller.
     */
    public static final UnsupportedPath instance = new UnsupportedPath();

    /**
     * No argument is inspected before throwing, so even a null paint or zero-sized rect gives the
     * same exception.
     */
    @Override
    public final void addArc(float startAngle, long rect, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addPath(GraphicsPath path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addPathWithTransform(GraphicsPath path, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addImage(BitmapImage image, long offset, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addOval(Bounds rect, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clearPath() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addRect(Bounds rect) {
        // Forwards the bounds' four edges with direction 1 to addRectDirection, which throws
        // UnsupportedOperationException, so addRect fails with the same exception as the other
        // members.
        addRectDirection(rect.left, rect.top, rect.right, rect.bottom, 1);
        throw null;
    }

    @Override
    public final void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void moveToOffset(long x, long y, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void relativeLineTo(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rewind() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setTolerance(float tolerance) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void transform(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addRectDirection(float left, float top, float right, float bottom, int direction) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean forceMoveTo, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void quadTo(float x1, float y1, float x2, float y2, PaintWrapper paint) {
        throw new UnsupportedOperationException();
    }
}
