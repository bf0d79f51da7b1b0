/*
 * Zero-argument function that returns null on every call. INSTANCE is the shared object, and the
 * constructor passes its int to the superclass.
 */
package app.placeholder;

import f80.r_2;

import kotlin.jvm.functions.Function0;

public final class NullSupplier extends r_2 implements Function0 {
    public static final NullSupplier INSTANCE = new NullSupplier(0);

    @Override
    public final Object invoke() {
        return null;
    }

    public NullSupplier(int arity) {
        super(arity);
    }
}
