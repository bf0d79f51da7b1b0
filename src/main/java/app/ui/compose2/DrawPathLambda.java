/*
 * Fills a shape in the given color on a scope rotated by degrees about its center. It builds a
 * rectangle covering the whole draw size and a rounded rectangle with the same bounds, which has
 * three zero corner radii and a fourth radius packed from the full width and height. The two paths
 * are combined with operation 0, and the result is filled. The canvas is saved before rotating,
 * and the context is handed back in finally with the size read beforehand.
 */
package app.ui.compose2;

import app.geometry.RectBounds;
import app.graphics.context.DrawingContext;
import app.graphics.draw.DrawingScope;
import app.graphics.paint.GraphicsPath;
import app.graphics.paint.GraphicsPaths;
import app.graphics.transform.DrawingTransform;
import app.graphics.util.DrawingContexts;
import app.util3.RectUtils;
import app.util3.ShapeUtils;
import glance.GlanceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawPathLambda implements Function1 {
    public final float degrees;
    public final long color;

    public DrawPathLambda(long color, float degrees) {
        this.degrees = degrees;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        float degrees = this.degrees;
        long color = this.color;
        DrawingScope scope = (DrawingScope) p1;
        long center = scope.getCenter();
        DrawingContext context = scope.getDrawContext();
        // Read before the rotation so the same value can be passed back when the context is
        // restored.
        long previousSize = context.getSize();
        context.getCanvas().save();
        try {
            ((DrawingTransform) context.transform).rotate(center, degrees);
            GraphicsPath rectPath = GraphicsPaths.create();
            // Offsets and sizes are packed as two floats in one long: x or width in the high 32
            // bits, y or height in the low 32. 0.0f has raw bits 0, so this origin is 0L.
            long origin = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            // For example, a 100 by 40 scope gives a width of 100f from the high word and a height
            // of 40f from the low word.
            float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
            GlanceUtils.addRectToPath(rectPath,
                    RectUtils.rectFromPackedOffsetSize(origin,
                    (long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(height) & 0xffffffffL));
            GraphicsPath roundPath = GraphicsPaths.create();
            long roundOrigin = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            float roundWidth = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            float roundHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
            long widthBits = Float.floatToRawIntBits(roundWidth);
            // Same packing as the rectangle size above, with the operands of | written in the
            // other order.
            RectBounds bounds = RectUtils.rectFromPackedOffsetSize(roundOrigin, Float.floatToRawIntBits(roundHeight) & 0xffffffffL | widthBits << 32);
            float radiusX = Float.intBitsToFloat((int) (scope.getSize() >> 32));
            float radiusY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
            GlanceUtils.addRoundRectToPath(roundPath,
                    ShapeUtils.withCornerRadii(bounds, 0L, 0L, 0L,
                    (long) Float.floatToRawIntBits(radiusX) << 32
                    | Float.floatToRawIntBits(radiusY) & 0xffffffffL));
            GraphicsPath combined = GraphicsPaths.create();
            // Throws instead of drawing a partial shape; the finally block still runs.
            if (!combined.combine(rectPath, roundPath, 0)) {
                throw new IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.");
            }
            GlanceUtils.drawFillWithDefaults(scope, combined, color, null, 60);
        } finally {
            // Placed in finally so the context is restored even when combine fails and the
            // exception propagates.
            DrawingContexts.restore(context, previousSize);
        }
        return Unit.INSTANCE;
    }
}
