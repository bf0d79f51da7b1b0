/*
 * Adapts Pair's two-argument constructor to a three-argument function that pairs an Account2 with
 * a Balance.
 */
package app.zalmevik.ui;

import app.account5.Account2;
import account.model.Balance;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class PairConstructorRefTwo extends AdaptedFunctionReference implements Function3 {
    /**
     * The first argument declares arity 3, while the descriptor names Pair's two-parameter
     * constructor.
     */
    public static final PairConstructorRefTwo INSTANCE = new PairConstructorRefTwo(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairConstructorRefTwo(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * The third argument is ignored; the first two are cast, so a wrong type throws
     * ClassCastException, while nulls pass through.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair((Account2) obj, (Balance) obj2);
    }
}
