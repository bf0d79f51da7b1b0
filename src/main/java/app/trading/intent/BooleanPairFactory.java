/*
 * Three-argument function that builds a kotlin Pair from its first two arguments, both cast to
 * Boolean; the third argument is ignored.
 */
package app.trading.intent;

import kotlin.Pair;

public final class BooleanPairFactory extends f80.a_2 implements e80.l {
    public static final BooleanPairFactory INSTANCE =
            new BooleanPairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public BooleanPairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Boolean booleanValue = (Boolean) p0;
        // Unboxing forces a NullPointerException for a null argument before the Pair is built; the
        // unboxed value itself is discarded.
        booleanValue.booleanValue();
        Boolean booleanValue2 = (Boolean) p1;
        booleanValue2.booleanValue();
        return new Pair<>(booleanValue, booleanValue2);
    }
}
