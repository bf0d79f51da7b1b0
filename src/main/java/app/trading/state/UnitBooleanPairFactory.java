/*
 * Three-argument function pairing a Unit with a Boolean; TradingViewModel uses it to combine
 * pendingOrderConfirmation with a flag from state, and the third argument is ignored.
 */
package app.trading.state;

import kotlin.Pair;
import kotlin.Unit;

public final class UnitBooleanPairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final UnitBooleanPairFactory INSTANCE =
            new UnitBooleanPairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public UnitBooleanPairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = (Unit) p0;
        Boolean booleanValue = (Boolean) p1;
        // Unboxing makes a null Boolean throw NullPointerException; the unboxed value itself is
        // discarded.
        booleanValue.booleanValue();
        return new Pair<>(unit, booleanValue);
    }
}
