/*
 * Function reference to the Pair constructor adapted to three arguments, so a three-argument
 * combine step can build a Pair from its first two. A single INSTANCE is shared.
 */
package app.trade2;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class PairConstructor extends AdaptedFunctionReference implements Function3 {
    public static final PairConstructor INSTANCE;

    static {
        INSTANCE = new PairConstructor(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);
    }

    public PairConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second, Object ignored) {
        // The third argument is dropped.
        return new Pair<>(first, second);
    }
}
