/*
 * Registers a five-level nested chain of FromAccountLambda bindings once, when the class is first
 * loaded, and exposes a singleton whose invoke ends in an exception.
 */
package app.util3;

import app.animation.SpecialEffectsUtil;
import descriptors.BiInvoker;

public final class DepthFiveRegistrar implements BiInvoker {
    public static final DepthFiveRegistrar INSTANCE = new DepthFiveRegistrar();

    // Builds the nested bindings and registers them once at class load.
    static {
        Class<FromAccountLambda> firstType = FromAccountLambda.class;
        Class<FromAccountLambda> secondType = FromAccountLambda.class;
        Class<FromAccountLambda> thirdType = FromAccountLambda.class;
        Class<FromAccountLambda> fourthType = FromAccountLambda.class;
        // AboutModelCompanion(1) sits at the innermost level, and each enclosing withArity call
        // tags the next level out with 2, 3, 4 and finally 5.
        LambdaRegistry.register(LambdaRegistry.bind(FromAccountLambda.class,
                LambdaRegistry.withArity(LambdaRegistry.bind(fourthType, LambdaRegistry.withArity(
                        LambdaRegistry.bind(thirdType, LambdaRegistry.withArity(
                                LambdaRegistry.bind(secondType, LambdaRegistry.withArity(
                                        LambdaRegistry.bind(firstType, new AboutModelCompanion(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void invoke(Object receiver, Object argument) {
        // Every call throws the exception built from the receiver, and the argument is ignored.
        throw SpecialEffectsUtil.classCastException(receiver);
    }
}
