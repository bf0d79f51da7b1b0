/*
 * Single-argument function that takes a number and runs PaddingModifiers.measure. It uses the
 * measure scope, constraints, provider, padding, vertical alignment and count captured at
 * construction. Orientation is fixed to Horizontal, the horizontal alignment is o2.c_2.n, the
 * boolean flag is false, and the layout direction is read from the scope on every call. Both
 * switch branches make the identical call, so the result does not depend on id.
 */
package app.pager;

import app.ui2.PaddingModifiers;

import app.dispatch2.c1_2;

import kotlin.jvm.functions.Function1;

import app.density.m_2;

public final class MeasureLambda extends f80.r_2 implements Function1 {
    public final m1.g0_2 measureScope;
    public final long constraints;
    public final FlowCollector provider;
    public final long padding;
    public final o2.g_2 verticalAlignment;
    public final int count;
    public final int id;

    public MeasureLambda(m1.g0_2 measureScope, long constraints, FlowCollector provider, long padding, o2.g_2 verticalAlignment, int count, int id) {
        super(1);
        this.id = id;
        c1_2 orientation = c1_2.Vertical;
        this.measureScope = measureScope;
        this.constraints = constraints;
        this.provider = provider;
        this.padding = padding;
        this.verticalAlignment = verticalAlignment;
        this.count = count;
    }

    /**
     * obj must be a Number. Its int value is the second argument to measure, right after the
     * scope.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                c1_2 orientation = c1_2.Horizontal;
                o2.f_2 horizontalAlignment = o2.c_2.n;
                m1.g0_2 measureScope = this.measureScope;
                // Read on each invoke rather than captured, so a direction change between calls is
                // picked up.
                m_2 layoutDirection = measureScope.b.getLayoutDirection();
                int count = this.count;
                return PaddingModifiers.measure(measureScope, intValue, this.constraints, this.provider, this.padding, orientation, horizontalAlignment, this.verticalAlignment, layoutDirection, false, count);
            }
            default: {
                int intValue = ((Number) obj).intValue();
                c1_2 orientation = c1_2.Horizontal;
                o2.f_2 horizontalAlignment = o2.c_2.n;
                m1.g0_2 measureScope = this.measureScope;
                m_2 layoutDirection = measureScope.b.getLayoutDirection();
                int count = this.count;
                return PaddingModifiers.measure(measureScope, intValue, this.constraints, this.provider, this.padding, orientation, horizontalAlignment, this.verticalAlignment, layoutDirection, false, count);
            }
        }
    }
}
