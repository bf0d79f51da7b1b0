/*
 * Function reference for integer min: invoke unboxes both arguments as Number and returns the
 * smaller as a boxed Integer, e.g. (3, 7) gives 3, and an argument that is not a Number throws
 * ClassCastException.
 */
package app.layout.core;

import functions.ArityReference;

import kotlin.jvm.functions.Function2;

import math.MathKt;

public final class MinFunction extends ArityReference implements Function2 {
    public static final MinFunction INSTANCE = new MinFunction(2, MathKt.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return Math.min(((Number) p1).intValue(), ((Number) p2).intValue());
    }
}
