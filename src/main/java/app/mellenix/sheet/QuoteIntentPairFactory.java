/*
 * Three-argument function that pairs a TraderDetails with a Currency2 and ignores its third
 * argument. TradeViewModel hands it to FlowCombiner to join the observed trader with a currency
 * derived from the account flow.
 */
package app.mellenix.sheet;

import app.ralvovo.model.TraderDetails;

import currency2.Currency2;

import kotlin.Pair;

public final class QuoteIntentPairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final QuoteIntentPairFactory INSTANCE = new QuoteIntentPairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public QuoteIntentPairFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return new Pair((TraderDetails) p0, (Currency2) p1);
    }
}
