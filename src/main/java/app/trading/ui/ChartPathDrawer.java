/*
 * Renders a line chart of series.data when invoked with a DrawScope, then a gradient band along
 * the top. The minimum and maximum are scanned first. A zero range draws one horizontal line; this
 * includes empty data, since both values then fall back to 0. Any other range draws one stroke per
 * pair of neighbouring points and fills the region under the line, traced into the shared path,
 * with a gradient made from pairs. Points and sizes are packed into longs, with x or width in the
 * high 32 bits and y or height in the low 32.
 */
package app.trading.ui;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.chart.model.Graph;

import app.graphics.draw.DrawScope;

import app.graphics.paint.ColorKt;
import app.graphics.paint.LinearGradientBrush;
import graphics.Path;
import graphics.PlatformPath;

import glance.GlanceUtilKt;

import geometry.SizeValue;

import brush.GradientFactory;

public final class ChartPathDrawer implements Function1 {
    public final Graph series;
    public final long origin;
    public final List pairs;
    /**
     * Reused across draws; invoke resets it before tracing, so the previous frame's outline never
     * leaks into the next one.
     */
    public final Path path;
    public final long size;

    public ChartPathDrawer(Graph series, long origin, List pairs, Path path, long size) {
        this.series = series;
        this.origin = origin;
        this.pairs = pairs;
        this.path = path;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float[] data = this.series.data;
        int length = data.length;
        Float maxValue = null;
        Float minValue;
        if (length == 0) {
            minValue = null;
        } else {
            float min = data[0];
            int lastIndex = data.length - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    min = Math.min(min, data[i]);
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            minValue = min;
        }
        float minFloat;
        if (minValue != null) {
            minFloat = minValue;
        } else {
            minFloat = 0.0f;
        }
        if (data.length != 0) {
            float max = data[0];
            int lastIndex = data.length - 1;
            if (1 <= lastIndex) {
                int i = 1;
                while (true) {
                    max = Math.max(max, data[i]);
                    if (i == lastIndex) {
                        break;
                    }
                    i++;
                }
            }
            maxValue = max;
        }
        float maxFloat;
        if (maxValue != null) {
            maxFloat = maxValue;
        } else {
            maxFloat = 0.0f;
        }
        // Example: data [1, 3, 2] gives min 1, max 3 and range 2, while a single value or
        // all-equal values give range 0.
        float range = maxFloat - minFloat;
        // A stroke width of 1.7 converted to pixels by the scope; it also insets the top of the
        // plot and widens the top band.
        float strokeWidth = drawScope.toPx(1.7f);
        long origin = this.origin;
        List colorList = this.pairs;
        if (range == 0.0f) {
            // Flat series: a line through the middle and half of the area filled.
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            float divisor = 2;
            long zeroBits = Float.floatToRawIntBits(0.0f);
            // Start point (0, height / 2); the end point built inline below is (width, height /
            // 2). Example: on a 300 by 100 canvas the line runs from (0, 50) to (300, 50).
            long lineStart = Float.floatToRawIntBits(height / divisor) & 0xffffffffL | zeroBits << 32;
            float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
            float middle = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / divisor;
            int widthBits = Float.floatToRawIntBits(width);
            GlanceUtilKt.drawRectWithDefaults(drawScope, origin, lineStart, Float.floatToRawIntBits(middle) & 0xffffffffL | (long) widthBits << 32, strokeWidth, 0.0f, 496);
            Pair[] pairArray = (Pair[]) ((Collection) colorList).toArray(new Pair[0]);
            LinearGradientBrush brush = GradientFactory.createGradient(Arrays.copyOf(pairArray, pairArray.length), 0.0f, 14);
            // A positive flat value fills from the middle down, so on a 300 by 100 canvas the fill
            // is at (0, 50) sized 300 by 50. Zero, negative or empty data fill the top half from y
            // = 0 instead.
            float fillTop = maxFloat > 0.0f ? Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / divisor : 0.0f;
            long topLeft = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(fillTop) & 0xffffffffL;
            float fillWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
            float fillHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) / divisor;
            long fillWidthBits = Float.floatToRawIntBits(fillWidth);
            GlanceUtilKt.drawBrushWithDefaults(drawScope, brush, topLeft, Float.floatToRawIntBits(fillHeight) & 0xffffffffL | fillWidthBits << 32, 0.0f, null, 120);
        } else {
            // Draw each segment and build the fill path below the line.
            float step = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / (data.length - 1);
            // Plot height less half a stroke, so the maximum maps to y = strokeWidth / 2 and its
            // stroke stays inside the canvas.
            float drawHeight = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - strokeWidth / 2.0f;
            PlatformPath path = (PlatformPath) this.path;
            path.reset();
            float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
            path.nativePath.moveTo(0.0f, height);
            int count = data.length;
            for (int i = 0; i < count; i++) {
                if (i > 0) {
                    int previous = i - 1;
                    float startX = previous * step;
                    // y grows downward, so the minimum sits on the bottom edge. Example: height
                    // 100, stroke 2 and data [1, 3, 2] give drawHeight 99 and y values 100, 1 and
                    // 50.5 at x 0, 150 and 300.
                    float startY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - (data[previous] - minFloat) / range * drawHeight;
                    float endX = i * step;
                    float endY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - (data[i] - minFloat) / range * drawHeight;
                    long start = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    long endXBits = Float.floatToRawIntBits(endX);
                    GlanceUtilKt.drawRectWithDefaults(drawScope, origin, start, Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32, strokeWidth, 0.0f, 496);
                    // The first segment also adds its start point, joining the bottom-left corner
                    // to the first data point; later segments only add their end point.
                    if (i == 1) {
                        path.lineTo(startX, startY);
                    }
                    path.lineTo(endX, endY);
                }
            }
            // Drops to the bottom-right corner and returns to the bottom-left, closing the region
            // under the curve for the gradient fill.
            path.lineTo(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
            path.lineTo(0.0f, Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
            Pair[] pairArray = (Pair[]) ((Collection) colorList).toArray(new Pair[0]);
            GlanceUtilKt.drawPainterWithDefaults(drawScope, path, GradientFactory.createGradient(Arrays.copyOf(pairArray, pairArray.length), 0.0f, 14), 0.0f, null, 60);
        }
        ColorKt startColor = new ColorKt(this.size);
        long endColor = ColorKt.DefaultColor;
        List colors = Arrays.asList(new ColorKt[]{startColor, new ColorKt(endColor)});
        // Top-left is (-strokeWidth / 2, 0) and the width is the canvas width plus strokeWidth, so
        // the band reaches half a stroke past both side edges, covering the stroke overhang.
        GlanceUtilKt.drawBrushWithDefaults(drawScope, new LinearGradientBrush(colors, null, 0L, 9187343241974906880L),
                (long) Float.floatToRawIntBits(-strokeWidth / 2.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                SizeValue.copy(drawScope.getSize(), Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + strokeWidth, 0.0f, 2), 0.0f, null, 120);
        return Unit.INSTANCE;
    }
}
