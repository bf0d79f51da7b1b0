/*
 * Constructor reference to Pair exposed as a three-argument function, combining a Withdrawal and a
 * WalletSourceKind into one Pair value.
 */
package app.feature;

import app.payment3.WalletSourceKind;
import app.withdrawal.Withdrawal;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final /* synthetic */ class PairFactory extends f80.a_2 implements Function3 {
    public static final PairFactory INSTANCE = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Builds the Pair from the first two arguments; arguments of other types fail the casts
        // with ClassCastException.
        return new Pair((Withdrawal) obj, (WalletSourceKind) obj2);
    }
}
