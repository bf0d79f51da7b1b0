/*
 * Builds a small arrow outline for a tooltip and hands it, wrapped in a DrawingAction, to the
 * s2.c_2 scope's b method. Sizes are StepsComponents constants multiplied by cacheScope.a(). The
 * arrow's left x comes from arrowWidth, run through kotlin.ranges.f_2.c with margin-based limits,
 * and its baseline y depends on placement. The path, the tip point, fill and placement all go into
 * the DrawingAction.
 */
package app.steps;

import android.graphics.Path;

import app.profile.settings.DrawingAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class ArrowPathFunction implements Function1 {
    public final float arrowWidth;
    public final long fill;
    public final Placement placement;

    public ArrowPathFunction(float f, Placement placement, long j) {
        this.arrowWidth = f;
        this.placement = placement;
        this.fill = j;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        s2.c_2 cacheScope = (s2.c_2) obj;
        float arrowSize = StepsComponents.ArrowSize;
        float arrowSizePx = cacheScope.a() * arrowSize;
        float halfArrow = arrowSizePx / 2;
        float arrowStart = this.arrowWidth - halfArrow;
        float arrowOffset = StepsComponents.ArrowOffset;
        float shifted = arrowStart - cacheScope.a() * arrowOffset;
        float edgeMargin = StepsComponents.ArrowEdgeMargin;
        // The lower limit is the scaled edge margin, and the upper limit is the scope width (high
        // half of cacheScope.a.f()) minus that margin and one full arrow size.
        float x = kotlin.ranges.f_2.c(shifted, cacheScope.a() * edgeMargin, Float.intBitsToFloat((int) (cacheScope.a.f() >> 32)) - cacheScope.a() * edgeMargin - arrowSizePx);
        Placement placement = this.placement;
        int ordinal = placement.ordinal();
        float y;
        // Ordinal 0 (Above) puts the baseline at the scope height (low half of cacheScope.a.f()),
        // and ordinal 1 (Below) puts it at y = 0. Any further Placement constant throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            y = 0.0F;
        } else {
            y = Float.intBitsToFloat((int) (cacheScope.a.f() & 0xffffffffL));
        }
        long xBits = Float.floatToRawIntBits(x);
        // base packs x in the high 32 bits and y in the low 32, and the lines below read the same
        // floats back out.
        long base = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
        int baseYBits = (int) (base & 0xffffffffL);
        float baseY = Float.intBitsToFloat(baseYBits);
        long tipXBits = Float.floatToRawIntBits(x + halfArrow);
        int tipYBits = Float.floatToRawIntBits(baseY);
        int baseXBits = (int) (base >> 32);
        long baseEnd = u2.a_2.b(base, Float.intBitsToFloat(baseXBits) + arrowSizePx, 0.0F, 2);
        // Example: arrowSizePx = 16 gives halfArrow = 8 and inset = 6.5. From base (x, y) the
        // outline goes to (x+6.5, y-6.5), then curves with control (x+8, y-8) to a point 6.5 less
        // in both x and y than baseEnd, then goes to baseEnd and back to base.
        float inset = 0.8125F * halfArrow;
        v2.i_2 path = v2.k_2.a();
        Path androidPath = path.a;
        androidPath.moveTo(Float.intBitsToFloat(baseXBits), Float.intBitsToFloat(baseYBits));
        path.b(Float.intBitsToFloat(baseXBits) + inset, Float.intBitsToFloat(baseYBits) - inset);
        float controlX = Float.intBitsToFloat(baseXBits) + halfArrow;
        float controlY = Float.intBitsToFloat(baseYBits) - halfArrow;
        int endXBits = (int) (baseEnd >> 32);
        float curveEndX = Float.intBitsToFloat(endXBits) - inset;
        int endYBits = (int) (baseEnd & 0xffffffffL);
        androidPath.quadTo(controlX, controlY, curveEndX, Float.intBitsToFloat(endYBits) - inset);
        path.b(Float.intBitsToFloat(endXBits), Float.intBitsToFloat(endYBits));
        path.b(Float.intBitsToFloat(baseXBits), Float.intBitsToFloat(baseYBits));
        // The point passed with the path is (x + halfArrow, baseY), the middle of the arrow's
        // baseline, packed the same way as base.
        return cacheScope.b(new DrawingAction(1, tipYBits & 0xffffffffL | tipXBits << 32, this.fill, placement, path));
    }
}
