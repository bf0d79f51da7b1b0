/*
 * Wraps StringResources.tradersRoundStrategy in a reusable Function1 instance that takes and
 * returns BigDecimal.
 */
package app.profile2;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import reference.ReferenceAdapter;

import resources.StringResources;

public final class TradersRoundStrategyFunctionB
extends ReferenceAdapter
implements Function1 {
    /**
     * Built once with arity 1, the owning class, the method name and its JVM signature.
     */
    public static final TradersRoundStrategyFunctionB INSTANCE = new TradersRoundStrategyFunctionB(1, StringResources.class, "tradersRoundStrategy", "tradersRoundStrategy(Ljava/math/BigDecimal;)Ljava/math/BigDecimal;", 1);

    @Override
    public final Object invoke(Object value) {
        // Any argument that is not a BigDecimal throws ClassCastException here.
        return StringResources.tradersRoundStrategy((BigDecimal) value);
    }

    public TradersRoundStrategyFunctionB(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
