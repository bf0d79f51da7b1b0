/*
 * Packs two Integer values and a Boolean into a kotlin Triple through the shared INSTANCE. The
 * fourth argument is never read, so the call returns at once without suspending.
 */
package app.feedback;

import kotlin.Triple;

/**
 * Triple's constructor as a four-argument function; the last argument is the continuation.
 */
public final class IntTripleFunction extends f80.a_2 implements kotlin.jvm.functions.Function4 {
    public static final IntTripleFunction INSTANCE = new IntTripleFunction(4, Triple.class, "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public IntTripleFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // The casts throw ClassCastException unless the arguments are Integer, Integer and Boolean
        // in that order; null values are placed into the Triple as they are.
        Integer integer = (Integer) first;
        Integer integer2 = (Integer) second;
        Boolean bool = (Boolean) third;
        return new Triple(integer, integer2, bool);
    }
}
