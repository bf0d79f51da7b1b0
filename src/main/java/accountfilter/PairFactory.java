/*
 * TradeStateFactory combines marginState and ratesState with this instance, and FilterItems
 * variant 0 reads the resulting Pair's a and b as booleans. invoke ignores its third argument.
 */
package accountfilter;

import kotlin.Pair;

// Reference to the Pair constructor, pairing two boolean flags
public final /* synthetic */ class PairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final PairFactory instance = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxing and reboxing makes a non-Boolean argument fail with ClassCastException and a
        // null one with NullPointerException.
        return new Pair(Boolean.valueOf(((Boolean) obj).booleanValue()), Boolean.valueOf(((Boolean) obj2).booleanValue()));
    }
}
