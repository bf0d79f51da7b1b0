/*
 * Groups three mappings by variant. Variant 0 navigates a stack, using variant 1 to transform the
 * list. Variant 1 branches on the list size. Any other variant turns a text style into an
 * InternalTransferOption from two non-negative sizes and a clamped font value.
 */
package app.navigation9;

import app.ui2.StackNavigations;

import animation2.InternalTransferOption;

import s70.d0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StackSizeMapper implements Function1 {
    public final int variant;

    public StackSizeMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                StackNavigations.navigate((ba.b_2) obj, new StackSizeMapper(1));
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                // Lists of more than three entries go to d0_2.B with 3. Lists of zero to three
                // entries go to i0 with 1. For example, a five-entry list takes the first branch
                // and a two-entry list the second.
                if (list.size() > 3) {
                    return d0_2.B(3, list);
                }
                return d0_2.i0((Iterable) list, 1);
            default:
                y3.o0_2 textStyle = (y3.o0_2) obj;
                float c = k4.o_2.c(textStyle.a.b);
                // Negative sizes are floored at zero, so -2.5 becomes 0.0. The same rule applies
                // to c2 below.
                if (c < 0.0f) {
                    c = 0.0f;
                }
                float c2 = k4.o_2.c(textStyle.b.c);
                if (c2 < 0.0f) {
                    c2 = 0.0f;
                }
                c4.u_2 fontDescriptor = textStyle.a.c;
                // A null descriptor falls back to the value held by c4.u_2.e.
                int i = fontDescriptor != null ? fontDescriptor.a : c4.u_2.e.a;
                // Clamp the value into the 1..1000 range
                float clamped = ((Number) kotlin.ranges.f_2.h((float) i, new l80.b_2(1.0f, 1000.0f))).floatValue();
                // For example, 0 becomes 1.0 and 1200 becomes 1000.0 before being passed as the
                // third value.
                return new InternalTransferOption(c, c2, clamped);
        }
    }
}
