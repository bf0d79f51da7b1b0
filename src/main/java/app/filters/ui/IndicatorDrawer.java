/*
 * Draw callback with two modes picked by the constructor used. Kind 0 draws two lines through
 * GlanceUtils.drawLineWithDefaults. Kind 1 paints a horizontal gauge on a CanvasScope in four
 * steps: a full-width track in teal300; a teal700 fill running outward from a centred marker,
 * rightward when scale is positive and leftward otherwise; a rounded cap on the fill's outer end
 * when scale is non-zero; and the marker in markerColor, drawn last. Each point or size is packed
 * into a long, with x or width in the high 32 bits and y or height in the low 32.
 */
package app.filters.ui;

import app.graphics.canvas.CanvasScope;
import app.ui.dimens.IndicatorDimens;
import glance.GlanceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndicatorDrawer implements Function1 {
    public final int kind;
    public final float barWidth;
    public final float scale;
    public final long teal300;
    public final long teal700;
    public final long markerColor;

    /**
     * Sets kind 1, the gauge mode. In that mode barWidth multiplies the half-track length to give
     * the fill length, and scale only supplies a sign.
     */
    public IndicatorDrawer(float f, float f2, long j, long j2, long j3) {
        this.kind = 1;
        this.barWidth = f;
        this.scale = f2;
        this.teal300 = j;
        this.teal700 = j2;
        this.markerColor = j3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    n3.i0_2 Canvas = (n3.i0_2) obj;
                    Canvas.b();
                    long j = this.teal300;
                    float f = this.barWidth;
                    long j2 = this.teal700;
                    // The first line uses teal300 with barWidth and the second uses markerColor
                    // with scale. Both pass teal700 in the same argument slot.
                    GlanceUtils.drawLineWithDefaults(Canvas, j, f, j2, null, 0, 120);
                    GlanceUtils.drawLineWithDefaults(Canvas, this.markerColor, this.scale, j2, null, 0, 120);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CanvasScope scope = (CanvasScope) obj;
                    float indicatorWidth = IndicatorDimens.width;
                    float two = 2;
                    // halfIndicator is half of IndicatorDimens.width converted to pixels, so the
                    // marker spans the centre x plus or minus halfIndicator.
                    float halfIndicator = scope.toPx(indicatorWidth / two);
                    // The high 32 bits of center() hold x; Float.intBitsToFloat turns those bits
                    // back into the float.
                    float indicatorLeft = Float.intBitsToFloat((int) (scope.center() >> 32)) - halfIndicator;
                    float indicatorRight = Float.intBitsToFloat((int) (scope.center() >> 32)) + halfIndicator;
                    // The fill is half the canvas height thick; the track uses the full height and
                    // the marker three quarters of it.
                    float fillHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.5F;
                    // halfTrack is half the width minus half of halfIndicator. Example: width 200
                    // px and marker 20 px give halfIndicator 10 and halfTrack 100 - 5 = 95. A
                    // barWidth of 0.5 then makes fillLength 47.5.
                    float halfTrack = Float.intBitsToFloat((int) (scope.size() >> 32)) / two - halfIndicator / two;
                    float fillLength = this.barWidth * halfTrack;
                    float scale = this.scale;
                    float fillStart;
                    // A positive scale starts the fill at the marker's right edge. A zero or
                    // negative scale mirrors it so the fill ends at the marker's left edge. With
                    // the numbers above, the marker spans 90 to 110 and the fill runs 110 to 157.5
                    // or 42.5 to 90.
                    if (scale > 0.0F) {
                        fillStart = indicatorRight;
                    } else {
                        fillStart = indicatorLeft - fillLength;
                    }
                    float fillEnd;
                    if (scale > 0.0F) {
                        fillEnd = indicatorRight + fillLength;
                    } else {
                        fillEnd = indicatorLeft;
                    }
                    float trackStartY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    // Packs (0, centre y). The y bits are masked to the low 32 so that sign
                    // extension of a negative int cannot overwrite the x half.
                    long trackStart = (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(trackStartY) & 0xffffffffL;
                    float trackEndX = Float.intBitsToFloat((int) (scope.size() >> 32));
                    float trackEndY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    long trackEnd = (long) Float.floatToRawIntBits(trackEndX) << 32
                            | Float.floatToRawIntBits(trackEndY) & 0xffffffffL;
                    float trackHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL));
                    // The track is drawn first so that the fill and the marker paint over it.
                    GlanceUtils.drawSegment(scope, this.teal300, trackStart, trackEnd, trackHeight, 0.0F, 480);
                    float fillStartY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    long fillStartOffset = (long) Float.floatToRawIntBits(fillStart) << 32
                            | Float.floatToRawIntBits(fillStartY) & 0xffffffffL;
                    float fillEndY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    long fillEndOffset = (long) Float.floatToRawIntBits(fillEnd) << 32
                            | Float.floatToRawIntBits(fillEndY) & 0xffffffffL;
                    long fillColor = this.teal700;
                    GlanceUtils.drawSegment(scope, fillColor, fillStartOffset, fillEndOffset, fillHeight, 0.0F, 496);
                    // Rounded cap on the outer end of the fill
                    if (scale > 0.0F) {
                        // The cap square has side fillHeight and top-left corner (fillEnd -
                        // radius, centre y - radius), so it is centred on the fill's end point.
                        // The call passes 270 and 180.
                        float radius = fillHeight / two;
                        float capTop = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL)) - radius;
                        GlanceUtils.drawArcSegment(scope, fillColor, 270.0F, 180.0F, true,
                                (long) Float.floatToRawIntBits(fillEnd - radius) << 32
                                | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(fillHeight) << 32 | Float.floatToRawIntBits(fillHeight) & 0xffffffffL,
                                null, 960);
                    } else if (scale < 0.0F) {
                        // In the mirrored case the square is centred on fillStart and 90 replaces
                        // 270. A scale of exactly 0 draws no cap, although the fill still extends
                        // leftward.
                        float radius = fillHeight / two;
                        float capTop = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL)) - radius;
                        GlanceUtils.drawArcSegment(scope, fillColor, 90.0F, 180.0F, true,
                                (long) Float.floatToRawIntBits(fillStart - radius) << 32
                                | Float.floatToRawIntBits(capTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(fillHeight) << 32 | Float.floatToRawIntBits(fillHeight) & 0xffffffffL,
                                null, 960);
                    }
                    // The marker runs from indicatorLeft to indicatorRight at centre y. Because it
                    // is drawn last, it covers the track and meets the fill's inner end. The terms
                    // are ORed in a different order from above, but the bit layout is the same.
                    float markerStartY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    long markerStartX = Float.floatToRawIntBits(indicatorLeft);
                    long markerStart = Float.floatToRawIntBits(markerStartY) & 0xffffffffL | markerStartX << 32;
                    float markerEndY = Float.intBitsToFloat((int) (scope.center() & 0xffffffffL));
                    long markerEndX = Float.floatToRawIntBits(indicatorRight);
                    long markerEnd = Float.floatToRawIntBits(markerEndY) & 0xffffffffL | markerEndX << 32;
                    float markerHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) * 0.75F;
                    GlanceUtils.drawSegment(scope, this.markerColor, markerStart, markerEnd, markerHeight, 0.0F, 496);
                    return Unit.INSTANCE;
                }
        }
    }

    public IndicatorDrawer(long j, float f, long j2, long j3, float f2) {
        this.kind = 0;
        this.teal300 = j;
        this.barWidth = f;
        this.teal700 = j2;
        this.markerColor = j3;
        this.scale = f2;
    }
}
