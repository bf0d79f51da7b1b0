/*
 * Holds a highlight's geometry prepared by ShapeDrawLambda and replays it on each invoke against
 * an x2.d_2 scope. The scope's f() value goes with origin to r6.a_2.m. Then r_2.f is passed with
 * the top-left point, size and corner value to r6.a_2.o. Up to four more r6.a_2.m calls follow,
 * one per edge flag. Points are packed longs, with a float x in the high 32 bits and a float y in
 * the low 32.
 */
package app.steps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.graphics.paint.r_2;

public final class ArrowDrawFunction implements Function1 {
    public final long origin;
    public final long startPoint;
    public final long endPoint;
    public final long extent;
    public final boolean hasStart;
    public final float startOffset;
    public final boolean hasEnd;
    public final float endOffset;
    public final boolean hasMid;
    public final boolean hasTail;

    public ArrowDrawFunction(long j, long j2, long j3, long j4, boolean z, float f, boolean z2, float f2, boolean z3, boolean z4) {
        this.origin = j;
        this.startPoint = j2;
        this.endPoint = j3;
        this.extent = j4;
        this.hasStart = z;
        this.startOffset = f;
        this.hasEnd = z2;
        this.endOffset = f2;
        this.hasMid = z3;
        this.hasTail = z4;
    }

    @Override
    public final Object invoke(Object obj) {
        x2.d_2 drawScope = (x2.d_2) obj;
        long size = drawScope.f();
        r6.a_2.m(drawScope, this.origin, 0L, size, 0.0F, 0, 122);
        long clearColor = r_2.f;
        long startPoint = this.startPoint;
        long endPoint = this.endPoint;
        r6.a_2.o(drawScope, clearColor, startPoint, endPoint, this.extent, null, 5, 112);
        boolean hasStart = this.hasStart;
        float startOffset = this.startOffset;
        // ShapeDrawLambda sets hasStart when the padded left edge is at or before x = 0, and
        // startOffset is half the highlight width.
        if (hasStart) {
            r6.a_2.m(drawScope, clearColor, startPoint, u2.d_2.a(endPoint, startOffset, 0.0F, 2), 0.0F, 5, 56);
        }
        boolean hasEnd = this.hasEnd;
        float endOffset = this.endOffset;
        // hasEnd is set when the padded top edge is at or before y = 0, and endOffset is half the
        // highlight height.
        if (hasEnd) {
            r6.a_2.m(drawScope, clearColor, startPoint, u2.d_2.a(endPoint, 0.0F, endOffset, 1), 0.0F, 5, 56);
        }
        // hasMid is set when the padded right edge reaches the scope width; its first point is
        // startPoint with x increased by startOffset.
        if (this.hasMid) {
            r6.a_2.m(drawScope, clearColor, u2.a_2.b(startPoint, Float.intBitsToFloat((int) (startPoint >> 32)) + startOffset, 0.0F, 2), u2.d_2.a(endPoint, startOffset, 0.0F, 2),
                    0.0F, 5, 56);
        }
        // hasTail is set when the padded bottom edge reaches the scope height; its first point is
        // startPoint with y increased by endOffset.
        if (this.hasTail) {
            r6.a_2.m(drawScope, clearColor, u2.a_2.b(startPoint, 0.0F, Float.intBitsToFloat((int) (0xffffffffL & startPoint)) + endOffset, 1),
                    u2.d_2.a(endPoint, 0.0F, endOffset, 1), 0.0F, 5, 56);
        }
        return Unit.a;
    }
}
