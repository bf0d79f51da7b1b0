/*
 * Same Unit-and-Boolean pairing as UnitBooleanPairFactory, kept as a separate INSTANCE that
 * TradingViewModel uses for the joined pending flow.
 */
package app.trading.state;

import kotlin.Pair;
import kotlin.Unit;

public final class UnitBooleanPairFactoryAlt extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final UnitBooleanPairFactoryAlt INSTANCE =
            new UnitBooleanPairFactoryAlt(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public UnitBooleanPairFactoryAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = (Unit) p0;
        Boolean booleanValue = (Boolean) p1;
        // A null Boolean fails here with NullPointerException before the Pair is built; the result
        // of the call is unused.
        booleanValue.booleanValue();
        return new Pair<>(unit, booleanValue);
    }
}
