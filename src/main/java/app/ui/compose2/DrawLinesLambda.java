/*
 * Draw callback that paints a full-width span across the vertical center of the drawing area,
 * using startX as the first long value. When count is positive, it paints a second span from the
 * same start point to width times scale, using endX.
 */
package app.ui.compose2;

import app.graphics.draw.DrawScope;
import glance.GlanceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLinesLambda implements Function1 {

    public final int count;

    public final long startX;

    public final long endX;

    public final float scale;


    public DrawLinesLambda(
            long startX,
            int count,
            long endX,
            float scale
    ) {

        this.startX = startX;

        this.count = count;

        this.endX = endX;

        this.scale = scale;
    }


    @Override
    public final Object invoke(
            Object obj
    ) {

        DrawScope drawScope = (DrawScope) obj;

        // Offsets pack x into the high 32 bits and y into the low 32 bits
        float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));

        long zeroX = Float.floatToRawIntBits(0.0F);

        // The start point packs x = 0 with the center y; for a center y of 20, the high half is 0
        // and the low half holds the bits of 20.0F.
        long start = Float.floatToRawIntBits(centerY) & 0xffffffffL | zeroX << 32;

        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));

        float endY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));

        // Masking the y bits to 32 keeps the sign extension of a negative y out of the high half,
        // which holds x.
        long end = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;

        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));

        GlanceUtils.drawRectWithDefaults(drawScope, this.startX, start, end, height, 0.0F, 480);

        if (this.count > 0) {

            // With a width of 200 and scale 0.25, the second span ends at x = 50, so scale sets
            // the fraction of the width covered.
            float scaledWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * this.scale;

            float scaledEndY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));

            long scaledEnd = (long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledEndY) & 0xffffffffL;

            float scaledHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));

            GlanceUtils.drawRectWithDefaults(drawScope, this.endX, start, scaledEnd, scaledHeight, 0.0F, 480);
        }

        return Unit.INSTANCE;
    }
}
