/*
 * Keeps one shared instance and, on first class initialisation, registers a single binding built
 * from six nested binds of FromAccountLambda.class around AboutModelCompanion(1). invoke ignores
 * its context and never returns normally.
 */
package app.util3;

import descriptors.BiInvoker;
import app.animation.SpecialEffectsUtil;

public final class TypeBinderD implements BiInvoker {
    public static final TypeBinderD INSTANCE;

    static {
        TypeBinderD local = new TypeBinderD();
        INSTANCE = local;

        // Six binds wrap one another, with nest levels rising from 2 on the innermost to 6 on the
        // outermost.
        BaseOption.register(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, BaseOption.nest(BaseOption.bind(FromAccountLambda.class, new AboutModelCompanion(1)), 2)), 3)), 4)), 5)), 6)));
    }


    @Override
    public final void invoke(Object value,final Object context)
    {
        throw SpecialEffectsUtil.classCastException(value);
    }
}
