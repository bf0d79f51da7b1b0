/*
 * Property reference that reads ZalmeVikIntents.changeOrderLimit, the same factory
 * ChangeTradeLimitProperty reads. buildMachine passes INSTANCE to intentFlow and wraps that flow
 * in CollectorFlow variant 12, reduced by TradeLimitReducer variant 0.
 */
package app.pelrario;

import f80.a0_2;

public final class ChangeTradeLimitSecondProperty extends a0_2 {
    public static final ChangeTradeLimitSecondProperty INSTANCE = new ChangeTradeLimitSecondProperty(ZalmeVikIntents.class, "changeTradeLimit",
            "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).changeOrderLimit;
    }

    public ChangeTradeLimitSecondProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
