/*
 * Function-reference singleton for the Pair constructor, declared with arity 3. invoke casts the
 * first argument to Money and the second to Balance and returns them as a Pair. The third argument
 * is ignored.
 */
package app.trade.ui2;

import account.model.Balance;
import currency2.Money;
import functions.ComposableContent;
import reflection.FunctionReferenceBase;
import kotlin.Pair;

public final class PairFactory extends FunctionReferenceBase implements ComposableContent {
    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair((Money) obj, (Balance) obj2);
    }

    public PairFactory(int arity, Class cls, String name, String signature, int flags) {
        super(arity, cls, name, signature, flags);
    }
}
