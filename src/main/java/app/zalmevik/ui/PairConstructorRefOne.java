/*
 * Adapts Pair's two-argument constructor to a three-argument function that pairs a TraderDetails
 * with a Currency2.
 */
package app.zalmevik.ui;

import app.ralvovo.model.TraderDetails;
import currency2.Currency2;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final class PairConstructorRefOne extends AdaptedFunctionReference implements Function3 {
    /**
     * The first argument declares arity 3, while the descriptor names Pair's two-parameter
     * constructor.
     */
    public static final PairConstructorRefOne INSTANCE = new PairConstructorRefOne(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairConstructorRefOne(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    /**
     * The third argument is ignored; the first two are cast, so a wrong type throws
     * ClassCastException, while nulls pass through.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair((TraderDetails) obj, (Currency2) obj2);
    }
}
