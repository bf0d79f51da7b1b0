/*
 * Three-argument function that pairs an Account2 with a Balance and discards its third argument.
 * TradeViewModel gives it to FlowCombiner to join the account and balance flows before they meet
 * SwitchingSuspendLambda.
 */
package app.mellenix.sheet;

import account.model.Balance;

import app.account5.Account2;

import kotlin.Pair;

public final class TradeIntentPairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final TradeIntentPairFactory INSTANCE = new TradeIntentPairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public TradeIntentPairFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return new Pair((Account2) p0, (Balance) p1);
    }
}
