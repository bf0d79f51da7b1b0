/*
 * Singleton BiInvoker whose invoke throws what SpecialEffectsUtil.classCastException returns for
 * the target, ignoring the argument. Its static block registers one BaseOption chain when the
 * class loads.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class ChainInvoker7 implements BiInvoker {
    public static final ChainInvoker7 INSTANCE = new ChainInvoker7();
    @Override
    public void invoke(Object target, Object argument) {
        throw SpecialEffectsUtil.classCastException(target);
    }
    static {
        Class<FromAccountLambda> targetInterface = FromAccountLambda.class;
        Class<FromAccountLambda> argsWrapper = FromAccountLambda.class;
        Class<FromAccountLambda> resultWrapper = FromAccountLambda.class;
        Class<FromAccountLambda> finalResult = FromAccountLambda.class;
        Class<FromAccountLambda> other = FromAccountLambda.class;
        AboutModelCompanion base = new AboutModelCompanion(1);
        // Six binds nested innermost first: bind of base, then wrap levels 2 through 6, each
        // followed by another bind; all locals and the outer bind use FromAccountLambda.class.
        BaseOption.register(BaseOption.bind(FromAccountLambda.class,
                BaseOption.wrap(BaseOption.bind(other,
                BaseOption.wrap(BaseOption.bind(finalResult,
                BaseOption.wrap(BaseOption.bind(resultWrapper,
                BaseOption.wrap(BaseOption.bind(argsWrapper,
                BaseOption.wrap(BaseOption.bind(targetInterface, base), 2)), 3)), 4)), 5)), 6)));
    }
}
