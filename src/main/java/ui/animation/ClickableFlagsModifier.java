/*
 * A composable modifier factory that takes a modifier, a composer and flags. It lists flag values:
 * w1.b and w1.c always, plus 16 when hasLeadingIcon is set and 32 when hasTrailingIcon is set. It
 * ORs these into one mask and chains onto the modifier a u1_2 wrapper around a z0_2 that holds the
 * mask and an owner from the composer's i1 state. Every path makes two d0 calls and two matching
 * q(false) calls.
 */
package ui.animation;

import app.task.n_2;

import kotlin.jvm.functions.Function3;

import i1.s1_2;
import i1.u1_2;
import i1.w1;
import i1.z0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import o2.p_2;

public final class ClickableFlagsModifier implements l {
    public final boolean hasLeadingIcon;
    public final boolean hasTrailingIcon;

    public ClickableFlagsModifier(boolean z, boolean z2) {
        this.hasLeadingIcon = z;
        this.hasTrailingIcon = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        p_2 modifier;
        p_2 modifier2 = (p_2) obj;
        n_2 composer = (n_2) obj2;
        ((Number) obj3).intValue();
        composer.d0(1005237695);
        // The list holds two to four entries in fixed order; a capacity of 4 fits the largest
        // case.
        ArrayList set1 = new ArrayList(4);
        w1 flag = new w1(w1.b);
        set1.add(flag);
        if (this.hasLeadingIcon) {
            w1 flag2 = new w1(16);
            set1.add(flag2);
        }
        w1 flag3 = new w1(w1.c);
        set1.add(flag3);
        if (this.hasTrailingIcon) {
            w1 flag4 = new w1(32);
            set1.add(flag4);
        }
        if (!set1.isEmpty()) {
            composer.d0(-1770472300);
            WeakHashMap insets = s1_2.u;
            i1.a_2 owner = i1.b_2.e(composer).b;
            Iterator iterator = set1.iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // Combines all flags into one with bitwise or.
            Object next = iterator.next();
            while (iterator.hasNext()) {
                int i = ((w1) iterator.next()).a;
                int i2 = ((w1) next).a | i;
                next = new w1(i2);
            }
            // With both booleans true the mask is w1.b | 16 | w1.c | 32, and with both false it is
            // w1.b | w1.c.
            int i3 = ((w1) next).a;
            modifier = modifier2.j(u1_2.a(modifier2, new z0_2(owner, i3)));
            composer.q(false);
        } else {
            composer.d0(-1770297615);
            composer.q(false);
            modifier = modifier2;
        }
        composer.q(false);
        return modifier;
    }
}
