/*
 * Combines a Money and a Balance into a kotlin Pair, as a three-argument function whose shared
 * INSTANCE refers to the two-argument constructor of Pair.
 */
package app.chart.flow;

import account.model.Balance;
import currency2.Money;
import kotlin.Pair;

public final class PairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {

    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    /**
     * Returns the Pair directly without suspending, with Money first and Balance second. A first
     * argument that is not Money throws ClassCastException.
     */
    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        Money money = (Money) object1;
        Balance balance = (Balance) object2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) object3;

        return new Pair(money, balance);
    }

    public PairFactory(int type, Class kClass, String name, String signature, int flags) {
        super(type, kClass, name, signature, flags);
    }
}
