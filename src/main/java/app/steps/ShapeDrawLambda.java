/*
 * Turns a highlight's start and end points into a padded box and hands it, as an
 * ArrowDrawFunction, to the s2.c_2 scope's b method. Padding and corner radius are StepsComponents
 * constants multiplied by cacheScope.a(). The size field is forwarded untouched and becomes
 * ArrowDrawFunction.origin. Four flags record where the padded box meets or passes the scope
 * bounds.
 */
package app.steps;

import kotlin.jvm.functions.Function1;

public final class ShapeDrawLambda implements Function1 {
    public final long start;
    public final long end;
    public final long size;

    public ShapeDrawLambda(long j, long j2, long j3) {
        this.start = j;
        this.end = j2;
        this.size = j3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        s2.c_2 cacheScope = (s2.c_2) obj;
        float padding = StepsComponents.HighlightPadding;
        float paddingPx = cacheScope.a() * padding;
        long start = this.start;
        // topLeft moves start left and up by one padding per axis; h80.c_2.b is applied to each
        // coordinate before u2.a_2.a packs them.
        long topLeft = u2.a_2.a(h80.c_2.b(Float.intBitsToFloat((int) (start >> 32)) - paddingPx),
                h80.c_2.b(Float.intBitsToFloat((int) (start & 0xffffffffL)) - paddingPx));
        long end = this.end;
        float endX = Float.intBitsToFloat((int) (end >> 32));
        float two = 2;
        float doublePadding = paddingPx * two;
        // Example: padding 8 px and end (50, 40) give highlightSize (66, 56), with halves 33 and
        // 28. Each axis of end grows by two paddings.
        float endY = Float.intBitsToFloat((int) (end & 0xffffffffL)) + doublePadding;
        long highlightSize = (long) Float.floatToRawIntBits(endX + doublePadding) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
        float cornerRadius = StepsComponents.HighlightCornerRadius;
        float radiusPx = cacheScope.a() * cornerRadius;
        // Both halves of corner carry the same scaled radius.
        long corner = (long) Float.floatToRawIntBits(radiusPx) << 32 | Float.floatToRawIntBits(radiusPx) & 0xffffffffL;
        int leftBits = (int) (topLeft >> 32);
        // z and z2 flag a padded left or top edge at or below 0. z3 and z4 flag a right or bottom
        // edge at or past the scope width or height, read from cacheScope.a.f().
        boolean z = Float.intBitsToFloat(leftBits) <= 0.0F;
        int topBits = (int) (topLeft & 0xffffffffL);
        boolean z2 = Float.intBitsToFloat(topBits) <= 0.0F;
        float left = Float.intBitsToFloat(leftBits);
        int widthBits = (int) (highlightSize >> 32);
        boolean z3 = Float.intBitsToFloat(widthBits) + left >= Float.intBitsToFloat((int) (cacheScope.a.f() >> 32));
        float top = Float.intBitsToFloat(topBits);
        int heightBits = (int) (highlightSize & 0xffffffffL);
        boolean z4 = Float.intBitsToFloat(heightBits) + top >= Float.intBitsToFloat((int) (cacheScope.a.f() & 0xffffffffL));
        float halfWidth = Float.intBitsToFloat(widthBits) / two;
        float halfHeight = Float.intBitsToFloat(heightBits) / two;
        return cacheScope.b(new ArrowDrawFunction(this.size, topLeft, highlightSize, corner, z, halfWidth, z2, halfHeight, z3, z4));
    }
}
