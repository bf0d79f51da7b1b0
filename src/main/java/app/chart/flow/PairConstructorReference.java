/*
 * A three-argument function, shared as one INSTANCE and described as a reference to Pair's
 * constructor, that returns a new Pair of its first two arguments.
 */
package app.chart.flow;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final class PairConstructorReference extends f80.a_2 implements Function3 {
    public static final PairConstructorReference INSTANCE = new PairConstructorReference(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is dropped.
        return new Pair<>(obj, obj2);
    }

    public PairConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
