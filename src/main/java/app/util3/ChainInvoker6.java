/*
 * Singleton BiInvoker whose invoke throws what SpecialEffectsUtil.classCastException returns for
 * the target. Class loading registers one BaseOption chain.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ChainInvoker6 implements BiInvoker {
    public static final ChainInvoker6 INSTANCE = new ChainInvoker6();
    @Override
    public void invoke(Object target, Object argument) {
        throw SpecialEffectsUtil.classCastException(target);
    }
    static {
        Class<FromAccountLambda> targetInterface = FromAccountLambda.class;
        AboutModelCompanion base = new AboutModelCompanion(1);
        // Two binds of FromAccountLambda.class, with one wrap level of 2 between the inner bind of
        // base and the outer bind.
        BaseOption.register(BaseOption.bind(FromAccountLambda.class,
                BaseOption.wrap(BaseOption.bind(targetInterface, base), 2)));
    }
}
