/*
 * Registers one nested FromAccountLambda binding once at class load, and exposes a singleton whose
 * invoke ends in an exception.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class DepthOneRegistrar implements BiInvoker {
    public static final DepthOneRegistrar INSTANCE = new DepthOneRegistrar();

    // Builds the nested bindings and registers them once at class load.
    static {
        Class<FromAccountLambda> innerType = FromAccountLambda.class;
        // AboutModelCompanion(1) is bound inside and tagged with arity 2 before the outer binding
        // wraps it.
        LambdaRegistry.register(LambdaRegistry.bind(FromAccountLambda.class, LambdaRegistry.withArity(
                LambdaRegistry.bind(innerType, new AboutModelCompanion(1)), 2)));
    }

    @Override
    public final void invoke(Object receiver, Object argument) {
        // Every call throws, and the argument is ignored.
        throw SpecialEffectsUtil.classCastException(receiver);
    }
}
