/*
 * Keeps one shared instance and, on first class initialisation, registers a single binding built
 * from three nested binds of FromAccountLambda.class around AboutModelCompanion(1). invoke ignores
 * its context and never returns normally.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class TypeBinderE implements BiInvoker {
    public static final TypeBinderE INSTANCE;

    static {
        TypeBinderE local = new TypeBinderE();
        INSTANCE = local;

        // The nest levels read 2 then 3 from the innermost bind outward.
        BaseOption.register(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, new AboutModelCompanion(1)), 2)), 3)));
    }


    @Override
    public final void invoke(Object value,final Object context)
    {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
