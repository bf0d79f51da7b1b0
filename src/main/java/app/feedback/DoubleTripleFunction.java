/*
 * Packs two Double values and a Boolean into a kotlin Triple through the shared INSTANCE. The
 * fourth argument is never read, so the call finishes at once and never suspends.
 */
package app.feedback;

import kotlin.Triple;

/**
 * Triple's constructor as a four-argument function; the last argument is the continuation.
 */
public final class DoubleTripleFunction extends f80.a_2 implements kotlin.jvm.functions.Function4 {
    public static final DoubleTripleFunction INSTANCE = new DoubleTripleFunction(4, Triple.class, "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public DoubleTripleFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    @Override
    public final Object invoke(Object first, Object second, Object third, Object continuation) {
        // The casts throw ClassCastException unless the arguments are Double, Double and Boolean
        // in that order; null values pass through into the Triple.
        Double d = (Double) first;
        Double d2 = (Double) second;
        Boolean bool = (Boolean) third;
        return new Triple(d, d2, bool);
    }
}
