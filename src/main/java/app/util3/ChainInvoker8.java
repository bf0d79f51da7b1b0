/*
 * Singleton BiInvoker whose invoke throws what SpecialEffectsUtil.classCastException returns for
 * the target, ignoring the argument. Loading the class registers one BaseOption chain.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ChainInvoker8 implements BiInvoker {
    public static final ChainInvoker8 INSTANCE = new ChainInvoker8();
    @Override
    public void invoke(Object target, Object argument) {
        throw SpecialEffectsUtil.classCastException(target);
    }
    static {
        Class<FromAccountLambda> targetInterface = FromAccountLambda.class;
        Class<FromAccountLambda> argsWrapper = FromAccountLambda.class;
        AboutModelCompanion base = new AboutModelCompanion(1);
        // Built innermost first: bind base, wrap with 2, bind, wrap with 3, bind again; all three
        // binds take FromAccountLambda.class.
        BaseOption.register(BaseOption.bind(FromAccountLambda.class,
                BaseOption.wrap(BaseOption.bind(argsWrapper,
                BaseOption.wrap(BaseOption.bind(targetInterface, base), 2)), 3)));
    }
}
