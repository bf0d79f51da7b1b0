/*
 * Draw callback for a DrawScope that draws one of two shapes chosen by kind. Kind 0, built by the
 * rotation-state constructor, rotates the canvas about its center by the state's current value and
 * fills a two-color gradient inset from the edges. Kind 1, built by the MinMax constructor, draws
 * a full-width horizontal track and then a segment over part of it. Sizes and points are packed
 * into longs with x in the high 32 bits and y in the low 32 bits, and are unpacked and repacked
 * with Float bit conversions.
 */
package app.ui.compose2;

import java.util.Arrays;
import java.util.List;

import app.anim.AngleState;
import app.graphics.context.CanvasContext;
import app.graphics.draw.ColorFilter;
import app.graphics.draw.DrawScope;
import app.graphics.paint.ColorValue;
import app.graphics.paint.GradientBrush;
import app.graphics.transform.DrawTransform;
import app.hashing.MapHashing;
import androidx.compose.runtime.MutableState;
import glance.GlanceUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawSegmentsFunction implements Function1 {
    public final int kind;
    /**
     * Kind 0 wraps this long as the gradient's first ColorValue; kind 1 passes it as the draw
     * value for the track.
     */
    public final long startOffset;
    public final Object source;
    /**
     * For kind 0, a length converted with toPx that insets and shrinks the gradient. For kind 1,
     * the fraction of the width where the segment meets the track, such as 0.4.
     */
    public final float scale;
    public final long endOffset;

    public DrawSegmentsFunction(long startOffset, MinMax mode, float scale, long endOffset) {
        this.kind = 1;
        this.startOffset = startOffset;
        this.source = mode;
        this.scale = scale;
        this.endOffset = endOffset;
    }

    public DrawSegmentsFunction(AngleState rotation, long startOffset, long endOffset, float scale) {
        this.kind = 0;
        this.source = rotation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Rotated gradient shape around the center of the drawing area
                    MutableState rotation = (MutableState) this.source;
                    DrawScope drawScope = (DrawScope) obj;
                    // Here source is read as a MutableState whose value must be a Number; its
                    // float value is the rotation applied below.
                    float floatValue = ((Number) rotation.getValue()).floatValue();
                    long center = drawScope.getCenter();
                    CanvasContext context = drawScope.getDrawContext();
                    long previousSize = context.getSize();
                    // The canvas is saved before rotating, and the finally block hands
                    // previousSize back through MapHashing.restoreTransform whether or not a draw
                    // call throws.
                    context.getCanvas().save();
                    try {
                        ((DrawTransform) context.transform).rotate(center, floatValue);
                        List colors = Arrays.asList(new ColorValue[]{new ColorValue(this.startOffset), new ColorValue(this.endOffset)});
                        GradientBrush brush = new GradientBrush(colors);
                        // For a 200x100 area where scale converts to 10 px: left = 50 + 10 = 60
                        // and top = (25 + 10) / 2 = 17.5. The start point becomes (30, 17.5)
                        // because left is halved when packed.
                        float left = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.25F + drawScope.toPx(this.scale);
                        float half = 2;
                        float top = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.25F + drawScope.toPx(this.scale)) / half;
                        // Two floats packed into one long: x in the high bits, y in the low bits
                        long start = (long) Float.floatToRawIntBits(left / half) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL;
                        // The fill size shrinks the same way: width 200 * 0.75 - 10 = 140 and
                        // height 100 * 0.75 - 10 = 65, packed as (140, 65).
                        float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.75F - drawScope.toPx(this.scale);
                        float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.75F - drawScope.toPx(this.scale);
                        drawScope.drawBrush(brush, start,
                                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL,
                                new ColorFilter(drawScope.toPx(this.scale), 0.0F, 0, 0, 30));
                    } finally {
                        MapHashing.restoreTransform(context, previousSize);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Full-width track line, then the highlighted segment on top of it
                    MinMax mode = (MinMax) this.source;
                    DrawScope drawScope = (DrawScope) obj;
                    // The center's y value; both the track and the segment lie on this horizontal
                    // line.
                    float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                    float segmentStartX = 0.0F;
                    long zeroBits = Float.floatToRawIntBits(0.0F);
                    // Packs (0, centerY), with zero in the high half and centerY in the low half,
                    // the same layout the explicit shifts below produce.
                    long trackStart = Float.floatToRawIntBits(centerY) & 0xffffffffL | zeroBits << 32;
                    float trackEndX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    float trackEndY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                    long trackEnd = (long) Float.floatToRawIntBits(trackEndX) << 32
                            | Float.floatToRawIntBits(trackEndY) & 0xffffffffL;
                    // Both lines take this shared width converted to pixels, so the track and the
                    // segment have equal stroke.
                    float lineWidth = ProfileScreenState.lineWidth;
                    float trackStrokeWidth = drawScope.toPx(lineWidth);
                    // The track is drawn first, so the segment drawn later with endOffset lands on
                    // top of it.
                    GlanceUtils.drawRectWithDefaults(drawScope, this.startOffset, trackStart, trackEnd, trackStrokeWidth, 0.0F, 480);
                    // Ordinal 0 starts the segment at width * scale and runs it to the right edge,
                    // while ordinal 1 runs it from 0 to width * scale. With width 300 and scale
                    // 0.4 that gives 120..300 for ordinal 0 and 0..120 for ordinal 1.
                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Any ordinal other than the two handled throws instead of drawing.
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        segmentStartX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * this.scale;
                    }
                    float startY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                    long segmentStart = (long) Float.floatToRawIntBits(segmentStartX) << 32
                            | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    int endOrdinal = mode.ordinal();
                    float segmentEndX;
                    if (endOrdinal != 0) {
                        if (endOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        segmentEndX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * this.scale;
                    } else {
                        segmentEndX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    }
                    float endY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                    long segmentEnd = (long) Float.floatToRawIntBits(segmentEndX) << 32
                            | 0xffffffffL & Float.floatToRawIntBits(endY);
                    float strokeWidth = drawScope.toPx(lineWidth);
                    GlanceUtils.drawRectWithDefaults(drawScope, this.endOffset, segmentStart, segmentEnd, strokeWidth, 0.0F, 480);
                    return Unit.INSTANCE;
                }
        }
    }
}
