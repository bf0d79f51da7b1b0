/*
 * Registers a three-level chain of FromAccountLambda bindings when the class loads, and offers a
 * singleton whose invoke ends in an exception.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class DepthThreeRegistrar implements BiInvoker {
    public static final DepthThreeRegistrar INSTANCE = new DepthThreeRegistrar();

    // Builds the nested bindings and registers them once at class load.
    static {
        Class<FromAccountLambda> innerType = FromAccountLambda.class;
        Class<FromAccountLambda> middleType = FromAccountLambda.class;
        // AboutModelCompanion(1) is innermost, then it is wrapped with arity 2, then arity 3, and
        // last by the outer binding.
        LambdaRegistry.register(LambdaRegistry.bind(FromAccountLambda.class, LambdaRegistry.withArity(
                LambdaRegistry.bind(middleType, LambdaRegistry.withArity(
                        LambdaRegistry.bind(innerType, new AboutModelCompanion(1)), 2)), 3)));
    }

    @Override
    public final void invoke(Object receiver, Object argument) {
        // Every call throws, and the argument is ignored.
        throw SpecialEffectsUtil.classCastException(receiver);
    }
}
