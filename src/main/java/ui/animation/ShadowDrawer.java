/*
 * A draw-behind callback that draws one straight line in color at height offsetY, from x =
 * T(offsetX) to the full drawing width. It uses T(sizeX) as the line width and passes sizeY on to
 * r6.a_2.i.
 */
package ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n3.i0_2;

public final class ShadowDrawer implements Function1 {
    public final long color;
    public final float offsetX;
    public final float offsetY;
    public final float sizeX;
    public final float sizeY;

    public ShadowDrawer(float f, float f2, float f3, float f4, long j) {
        this.color = j;
        this.offsetX = f;
        this.offsetY = f2;
        this.sizeX = f3;
        this.sizeY = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        i0_2 onDrawBehind = (i0_2) obj;
        onDrawBehind.b();
        long startX = Float.floatToRawIntBits(onDrawBehind.T(this.offsetX));
        float y = this.offsetY;
        // Each point packs x as float bits in the high 32 bits and y in the low 32 bits; offsetY
        // is used as given, not converted by T.
        long start = Float.floatToRawIntBits(y) & 4294967295L | startX << 32;
        long end = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (onDrawBehind.a.b.c() >> 32))) << 32
                | 4294967295L & Float.floatToRawIntBits(y);
        float lineWidth = onDrawBehind.T(this.sizeX);
        r6.a_2.i(onDrawBehind, this.color, start, end, lineWidth, this.sizeY, 432);
        return Unit.INSTANCE;
    }
}
