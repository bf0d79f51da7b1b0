/*
 * Draw callbacks that take a drawing scope and, by classId, hand it a two-color value, a row of
 * three dots, or an indicator built from the stored color pair. Points go to the drawing calls as
 * one long holding two floats: x's raw bits in the high 32 and y's in the low 32, the same packing
 * the dot code unpacks from d0().
 */
package app.ui.compose2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconDrawLambda implements Function1 {
    public final int classId;
    public final long color;
    public final long secondColor;

    public IconDrawLambda(int classId, long color, long secondColor) {
        this.classId = classId;
        this.color = color;
        this.secondColor = secondColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        switch (this.classId) {
            case 0:
                // The list has two entries: color passed with 0.05f through v2.r_2.b, then
                // secondColor as given. The packed offset is 0L because the raw bits of 0.0f are
                // 0, and the last value scales with graphicsDraw.a().
                s2.c_2 graphicsDraw = (s2.c_2) scope;
                // both coordinates of the offset are zero
                return graphicsDraw.b(new app.account.flow.MultiCaseFunction(10, new v2.i0_2(Arrays.asList(new v2.r_2(v2.r_2.b(this.color, 0.05f)), new v2.r_2(this.secondColor)), (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.0f) << 32), graphicsDraw.a() * 110)));
            case 1:
                return drawBeam((x2.d_2) scope, this.color, this.secondColor);
            default:
                return drawIndicator((s2.c_2) scope, this.color, this.secondColor);
        }
    }

    private final Object drawIndicator(s2.c_2 graphicsDraw, long color, long secondColor) {
        float barWidth = 6;
        // With a() = 2, x = 2 × 19.5 = 39 and y = -1, and the width and height passed below are 12
        // and 8.
        float x = graphicsDraw.a() * (barWidth + 13.5f);
        float y = -(graphicsDraw.a() * 0.5f);
        long offset = ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
        float barHeight = 4;
        return graphicsDraw.c(new app.filters.ui.IndicatorDrawer(color, graphicsDraw.a() * barWidth, offset, secondColor, graphicsDraw.a() * barHeight));
    }

    private final Unit drawBeam(x2.d_2 drawAnimatingBeam, long color, long secondColor) {
        // three dots in a row: left of the center, at the center and right of it
        float dotSize = drawAnimatingBeam.T(3);
        // d0() is read again for every dot rather than cached; with dotSize 6 the outer centers
        // sit 12 to the left and right of the middle one, and each call receives 3 as half of
        // dotSize.
        float leftX = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() >> 32)) - (2 * dotSize);
        float centerY = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() & 4294967295L));
        long leftCenter = ((long) Float.floatToRawIntBits(leftX) << 32) | (Float.floatToRawIntBits(centerY) & 4294967295L);
        float divisor = 2;
        r6.a_2.f(drawAnimatingBeam, color, dotSize / divisor, leftCenter, null, 0, 120);
        float middleX = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() >> 32));
        float middleY = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() & 4294967295L));
        r6.a_2.f(drawAnimatingBeam, secondColor, dotSize / divisor, ((long) Float.floatToRawIntBits(middleX) << 32) | (Float.floatToRawIntBits(middleY) & 4294967295L), null, 0, 120);
        float rightX = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() >> 32)) + (2 * dotSize);
        float rightY = Float.intBitsToFloat((int) (drawAnimatingBeam.d0() & 4294967295L));
        r6.a_2.f(drawAnimatingBeam, color, dotSize / divisor, ((long) Float.floatToRawIntBits(rightX) << 32) | (Float.floatToRawIntBits(rightY) & 4294967295L), null, 0, 120);
        return Unit.INSTANCE;
    }
}
