/*
 * Singleton BiInvoker whose invoke throws what SpecialEffectsUtil.classCastException returns for
 * the target. Class loading registers one chain.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ChainInvoker14 implements BiInvoker {
    public static final ChainInvoker14 INSTANCE = new ChainInvoker14();
    @Override
    public void invoke(Object target, Object argument) {
        throw SpecialEffectsUtil.classCastException(target);
    }
    static {
        Class<FromAccountLambda> targetInterface = FromAccountLambda.class;
        AboutModelCompanion base = new AboutModelCompanion(1);
        // A single bind of base with no wrap level, the shortest chain among these invokers.
        BaseOption.register(BaseOption.bind(targetInterface, base));
    }
}
