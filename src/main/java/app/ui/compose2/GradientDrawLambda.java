/*
 * Draw callback with two modes chosen by the constructor. Mode 0 draws a two-color gradient
 * rectangle, inset from the bounds, on a rotated canvas. The other mode draws a full-width
 * horizontal line in colorA through the vertical center, then a second line in colorB between two
 * fractions of the width. Sizes and offsets are read and written as packed float pairs.
 */
package app.ui.compose2;

import app.drawing.CanvasState;
import app.graphics.context.DrawContext;
import app.graphics.draw.ColorFilter;
import app.graphics.draw.DrawScope;
import app.graphics.paint.ColorKt;
import app.graphics.paint.ColorListBrush;
import app.graphics.transform.TransformHolder;

import glance.GlanceUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientDrawLambda implements Function1 {
    /**
     * The constructor taking strokeWidth first sets 0, and the one taking the colors first sets 1,
     * which invoke handles in its default branch.
     */
    public final int mode;
    public final float strokeWidth;
    public final long colorA;
    public final long colorB;
    public final float fraction;

    public GradientDrawLambda(long colorA, long colorB, float strokeWidth, float fraction) {
        this.mode = 1;
        this.colorA = colorA;
        this.colorB = colorB;
        this.strokeWidth = strokeWidth;
        this.fraction = fraction;
    }

    public GradientDrawLambda(float strokeWidth, long colorA, long colorB, float fraction) {
        this.mode = 0;
        this.strokeWidth = strokeWidth;
        this.colorA = colorA;
        this.colorB = colorB;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object scope) {
        int mode = this.mode;
        float fraction = this.fraction;
        float strokeWidth = this.strokeWidth;
        // offsets and sizes are packed as two floats: x in the high 32 bits, y in the low 32 bits
        switch (mode) {
            case 0:
                DrawScope onDrawBehind = (DrawScope) scope;
                long center = onDrawBehind.getCenter();
                DrawContext drawContext = onDrawBehind.getDrawContext();
                long previousSize = drawContext.getSize();
                // The save and rotation are undone in the finally block, so the canvas is restored
                // even if drawing throws. strokeWidth serves as the rotation amount around the
                // center.
                drawContext.getCanvas().save();
                try {
                    TransformHolder transformHolder = (TransformHolder) drawContext.transform;
                    transformHolder.rotate(center, strokeWidth);
                    ColorListBrush gradientBrush = new ColorListBrush((List) Arrays.asList(new ColorKt[]{new ColorKt(this.colorA), new ColorKt(this.colorB)}));
                    float spOffset = onDrawBehind.toPx(fraction);
                    float offsetX = onDrawBehind.toPx(fraction);
                    // The rectangle starts at half the pixel value of fraction on both axes, and
                    // its size shrinks by the full value, which insets it evenly. Example: if
                    // fraction converts to 8 px on a 100 by 40 area, top-left is (4, 4) and size
                    // is 92 by 32, ending at (96, 36).
                    float halfSpOffset = spOffset / 2;
                    long topLeft = ((((long) Float.floatToRawIntBits(halfSpOffset)) << 32) | ((long) Float.floatToRawIntBits(offsetX / 2)) & 0xFFFFFFFFL);
                    int sizeXBits = (int) (onDrawBehind.getSize() >> 32);
                    float spOffset2 = onDrawBehind.toPx(fraction);
                    float spOffset3 = Float.intBitsToFloat(sizeXBits) - spOffset2;
                    int sizeYBits = (int) (onDrawBehind.getSize() & 0xFFFFFFFFL);
                    float spOffset4 = onDrawBehind.toPx(fraction);
                    onDrawBehind.drawBrushRect(gradientBrush, topLeft, ((((long) Float.floatToRawIntBits(spOffset3)) << 32) | ((long) Float.floatToRawIntBits(Float.intBitsToFloat(sizeYBits) - spOffset4)) & 0xFFFFFFFFL), new ColorFilter(onDrawBehind.toPx(fraction), 0.0f, 0, 0, 30));
                    return Unit.INSTANCE;
                } finally {
                    CanvasState.restore(drawContext, previousSize);
                }

            default:
                DrawScope onDrawWithContent = (DrawScope) scope;
                // Reads the low half of the center, which is its y coordinate. lineStart is
                // therefore (0, center y) and lineEnd is (width, center y).
                float centerX = Float.intBitsToFloat((int) (onDrawWithContent.getCenter() & 0xFFFFFFFFL));
                long zeroBits = Float.floatToRawIntBits(0.0f);
                long lineStart = (((long) Float.floatToRawIntBits(centerX)) & 0xFFFFFFFFL) | (zeroBits << 32);
                int widthBits = (int) (onDrawWithContent.getSize() >> 32);
                float centerY = Float.intBitsToFloat((int) (onDrawWithContent.getCenter() & 0xFFFFFFFFL));
                long lineEnd = (((long) Float.floatToRawIntBits(Float.intBitsToFloat(widthBits))) << 32) | (((long) Float.floatToRawIntBits(centerY)) & 0xFFFFFFFFL);
                float gap = ProgressComponents.gap;
                // Line thickness comes from ProgressComponents.gap converted to pixels, and it is
                // the same for both lines.
                float sizePx = onDrawWithContent.toPx(gap);
                GlanceUtils.drawRectWithDefaults(onDrawWithContent, this.colorA, lineStart, lineEnd, sizePx, 0.0f, 480);
                int i = (int) (onDrawWithContent.getSize() >> 32);
                // Both fields act as fractions of the width here. Example: width 200, strokeWidth
                // 0.25 and fraction 0.75 draw the colorB segment from x 50 to x 150.
                float scale = Float.intBitsToFloat(i) * strokeWidth;
                float centerY2 = Float.intBitsToFloat((int) (onDrawWithContent.getCenter() & 0xFFFFFFFFL));
                long startXBits = Float.floatToRawIntBits(scale);
                long progressStart = (((long) Float.floatToRawIntBits(centerY2)) & 0xFFFFFFFFL) | (startXBits << 32);
                int i2 = (int) (onDrawWithContent.getSize() >> 32);
                float centerX2 = Float.intBitsToFloat(i2) * fraction;
                float centerY3 = Float.intBitsToFloat((int) (onDrawWithContent.getCenter() & 0xFFFFFFFFL));
                long endXBits = Float.floatToRawIntBits(centerX2);
                long progressEnd = (((long) Float.floatToRawIntBits(centerY3)) & 0xFFFFFFFFL) | (endXBits << 32);
                float gap2 = ProgressComponents.gap;
                float sizePx2 = onDrawWithContent.toPx(gap2);
                GlanceUtils.drawRectWithDefaults(onDrawWithContent, this.colorB, progressStart, progressEnd, sizePx2, 0.0f, 480);
                return Unit.INSTANCE;
        }
    }
}
