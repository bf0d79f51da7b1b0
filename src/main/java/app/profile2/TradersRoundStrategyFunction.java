/*
 * Exposes StringResources.tradersRoundStrategy as a shared single-argument function object, for
 * callers that need a Function1 taking and returning BigDecimal.
 */
package app.profile2;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

import reference.ReferenceAdapter;

import resources.StringResources;

public final class TradersRoundStrategyFunction
extends ReferenceAdapter
implements Function1 {
    /**
     * The adapter receives arity 1, the owner class, the method name and its JVM signature.
     */
    public static final TradersRoundStrategyFunction INSTANCE = new TradersRoundStrategyFunction(1, StringResources.class, "tradersRoundStrategy", "tradersRoundStrategy(Ljava/math/BigDecimal;)Ljava/math/BigDecimal;", 1);

    @Override
    public final Object invoke(Object value) {
        return StringResources.tradersRoundStrategy((BigDecimal) value);
    }

    public TradersRoundStrategyFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
