/*
 * Registers a three-level chain of FromAccountLambda bindings once at class load, and exposes a
 * singleton whose invoke always ends in an exception.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class DepthThreeAltRegistrar implements BiInvoker {
    public static final DepthThreeAltRegistrar INSTANCE = new DepthThreeAltRegistrar();

    // Builds the nested bindings and registers them once at class load.
    static {
        Class<FromAccountLambda> innerType = FromAccountLambda.class;
        Class<FromAccountLambda> middleType = FromAccountLambda.class;
        // The innermost AboutModelCompanion(1) binding is tagged with arity 2, and the middle one
        // with 3, before the outer binding wraps them.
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
