/*
 * Builds the same three-level FromAccountLambda chain as the other three-level registrars and
 * registers it once at class load; its singleton's invoke only throws.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class DepthThreeOtherRegistrar implements BiInvoker {
    public static final DepthThreeOtherRegistrar INSTANCE = new DepthThreeOtherRegistrar();

    // Builds the nested bindings and registers them once at class load.
    static {
        Class<FromAccountLambda> innerType = FromAccountLambda.class;
        Class<FromAccountLambda> middleType = FromAccountLambda.class;
        // Arity tags grow outward: 2 on the binding around AboutModelCompanion(1), and 3 on the
        // middle binding.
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
