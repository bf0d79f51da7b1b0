/*
 * Measures one child and positions it above or below an anchor, depending on which side has more
 * room. The width comes from the constraints and the height from measurable.M. The anchor is a
 * packed long whose low 32 bits hold a float y. The chosen y goes to PlaceLambda, and
 * measureScope.c0 receives maxWidth and maxHeight.
 */
package app.steps;

import app.layout.core.k0_2;
import app.layout.core.n0;
import app.layout.core.x0_2;

import s70.o0_2;

public final class OffsetMeasure implements kotlin.jvm.functions.Function3 {
    public final int gap;
    public final long anchor;

    public OffsetMeasure(int gap, long anchor) {
        this.anchor = anchor;
        this.gap = gap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        n0 measureScope = (n0) obj;
        k0_2 measurable = (k0_2) obj2;
        k4.a_2 constraints = (k4.a_2) obj3;
        float spacing = StepsComponents.TooltipSpacing;
        int maxWidth = k4.a_2.h(constraints.a);
        int maxHeight = k4.a_2.g(constraints.a);
        int anchorYBits = (int) (0xffffffffL & this.anchor);
        int anchorY = h80.c_2.b(Float.intBitsToFloat(anchorYBits));
        float padding = StepsComponents.HighlightPadding;
        int spaceAbove = anchorY - measureScope.a0(padding);
        // Example: maxHeight 1000, anchor y 300, a0(padding) 20 and gap 100 give spaceAbove 280
        // and spaceBelow 580. The child goes below at y = 420 + a0(spacing), where 420 = 300 + 20
        // + 100.
        int spaceBelow = maxHeight - h80.c_2.b(Float.intBitsToFloat(anchorYBits)) - measureScope.a0(padding) - this.gap;
        int height = measurable.M(maxWidth);
        // Both values must be non-negative before they form the constraints passed to
        // measurable.u.
        if (((height >= 0 ? 1 : 0) & (maxWidth >= 0 ? 1 : 0)) == 0) {
            k4.i_2.a("width and height must be >= 0");
        }
        x0_2 placeable = measurable.u(k4.b_2.h(maxWidth, maxWidth, height, height));
        // Placed above the anchor when there is more room there, otherwise below it
        int y = spaceAbove > spaceBelow ? spaceAbove - measureScope.a0(spacing) - placeable.b : measureScope.a0(spacing) + (maxHeight - spaceBelow);
        PlaceLambda block = new PlaceLambda(placeable, y, 1);
        return measureScope.c0(maxWidth, maxHeight, o0_2.b(), block);
    }
}
