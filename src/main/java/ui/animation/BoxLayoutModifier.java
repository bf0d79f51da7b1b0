/*
 * A stateless layout modifier used through one shared instance. Its measure step c measures the
 * child with the incoming constraints and reports a layout exactly the child's width and height,
 * passing a RetryPolicy(14) and o0_2.b() to c0. The four intrinsic size methods delegate to
 * j90.e_2 helpers, while a, j and l fold, combine and test this single element.
 */
package ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.layout.core.k0_2;
import app.layout.core.m0_2;
import app.layout.core.x0_2;
import app.layout.core.x_2;

import n3.n0;

import o2.p_2;

import retry.RetryPolicy;

import s70.o0_2;

public final class BoxLayoutModifier implements x_2 {
    public static final BoxLayoutModifier INSTANCE = new BoxLayoutModifier();

    @Override
    public final Object a(Object obj, Function2 function2) {
        // Because this is a single element, folding applies the operation once, to the accumulator
        // and this.
        return function2.invoke(obj, this);
    }

    @Override
    public final int b(n0 layoutState, k0_2 measurable, int i) {
        return j90.e_2.k(this, layoutState, measurable, i);
    }

    @Override
    public final m0_2 c(l3.n0 measure, k0_2 measurable, long j) {
        x0_2 placeable = measurable.u(j);
        int i = placeable.a;
        int i2 = placeable.b;
        RetryPolicy retryPolicy = new RetryPolicy(14);
        return measure.c0(i, i2, o0_2.b(), retryPolicy);
    }

    @Override
    public final int d(n0 layoutState, k0_2 measurable, int i) {
        return j90.e_2.i(this, layoutState, measurable, i);
    }

    @Override
    public final int e(n0 layoutState, k0_2 measurable, int i) {
        return j90.e_2.e(this, layoutState, measurable, i);
    }

    @Override
    public final int g(n0 layoutState, k0_2 measurable, int i) {
        return j90.e_2.g(this, layoutState, measurable, i);
    }

    @Override
    public final p_2 j(p_2 modifier) {
        return m6.n0.i(this, modifier);
    }

    @Override
    public final boolean l(Function1 predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }
}
