/*
 * Function reference to the Pair constructor, used by buildMachine as the combiner that joins the
 * investment flow and the alertsState stream.
 */
package app.pelrario;

import app.ralvovo.model.Investment;

import f80.a_2;

import java.math.BigDecimal;

import kotlin.Pair;

public final class PairConstructorRef extends a_2 implements kotlin.jvm.functions.Function3 {
    public static final PairConstructorRef INSTANCE = new PairConstructorRef(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Investment investment = (Investment) obj;
        BigDecimal decimal = (BigDecimal) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // The Pair is built and returned at once with the Investment first, without suspending on
        // the continuation; CopySettingsSuspendLambda variant 0 relies on this order.
        return new Pair<>(investment, decimal);
    }

    public PairConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
