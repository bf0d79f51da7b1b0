/*
 * Offers StringResources.tradersRoundStrategy as a singleton Function1 over BigDecimal, built on
 * ReferenceAdapter.
 */
package app.profile2;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import reference.ReferenceAdapter;

import resources.StringResources;

public final class TradersRoundStrategyFunctionC
extends ReferenceAdapter
implements Function1 {
    /**
     * The reference data passed to the adapter: arity 1, owner class, method name and JVM
     * signature.
     */
    public static final TradersRoundStrategyFunctionC INSTANCE = new TradersRoundStrategyFunctionC(1, StringResources.class, "tradersRoundStrategy", "tradersRoundStrategy(Ljava/math/BigDecimal;)Ljava/math/BigDecimal;", 1);

    @Override
    public final Object invoke(Object value) {
        // The argument is cast to BigDecimal, so any other type throws ClassCastException.
        return StringResources.tradersRoundStrategy((BigDecimal) value);
    }

    public TradersRoundStrategyFunctionC(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
