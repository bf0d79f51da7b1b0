/*
 * A drawing callback with two modes, chosen by which constructor ran. Kind 0 takes a
 * draw-with-content scope, computes a y position from the drawing height and returns the result of
 * c with a ShadowDrawer. Kind 1 draws a line along y 0 from T(strokeWidth) to the full width, in
 * color. Both modes pass endOffset through unchanged.
 */
package ui.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n3.i0_2;

public final class BorderDrawer implements Function1 {
    public final int kind;
    public final long color;
    public final float endOffset;
    public final float startOffset;
    public final float strokeWidth;

    public BorderDrawer(float f, long j, float f2, float f3) {
        this.kind = 0;
        this.strokeWidth = f;
        this.color = j;
        this.startOffset = f2;
        this.endOffset = f3;
    }

    public BorderDrawer(long j, float f, float f2, float f3) {
        this.kind = 1;
        this.color = j;
        this.strokeWidth = f;
        this.startOffset = f2;
        this.endOffset = f3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                s2.c_2 onDrawWithContent = (s2.c_2) obj;
                // The size packs two floats into a long with the height in the low 32 bits, so
                // masking and intBitsToFloat recover it.
                float height = Float.intBitsToFloat((int) (onDrawWithContent.a.f() & 4294967295L));
                float density = onDrawWithContent.a();
                float strokeWidth = this.strokeWidth;
                // For height 100, density 2 and strokeWidth 1, the ShadowDrawer receives an
                // offsetY of 98.
                return onDrawWithContent.c(new ShadowDrawer(this.startOffset, height - density * strokeWidth, strokeWidth, this.endOffset, this.color));
            }
            default: {
                i0_2 drawScope = (i0_2) obj;
                drawScope.b();
                long startX = Float.floatToRawIntBits(drawScope.T(this.strokeWidth));
                long start = Float.floatToRawIntBits(0.0f) & 4294967295L | startX << 32;
                long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.a.b.c() >> 32)));
                long end = 4294967295L & Float.floatToRawIntBits(0.0f) | width << 32;
                float lineWidth = drawScope.T(this.startOffset);
                r6.a_2.i(drawScope, this.color, start, end, lineWidth, this.endOffset, 432);
                return Unit.INSTANCE;
            }
        }
    }
}
