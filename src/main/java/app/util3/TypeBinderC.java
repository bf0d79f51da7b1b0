/*
 * Keeps one shared instance and, on first class initialisation, registers one flat bind of
 * FromAccountLambda.class around AboutModelCompanion(1) with no nesting. invoke ignores its
 * context and never returns normally.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class TypeBinderC implements BiInvoker {
    public static final TypeBinderC INSTANCE;

    static {
        TypeBinderC local = new TypeBinderC();
        INSTANCE = local;

        BaseOption.register(BaseOption.bind(FromAccountLambda.class, new AboutModelCompanion(1)));
    }


    @Override
    public final void invoke(Object value,final Object context)
    {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
