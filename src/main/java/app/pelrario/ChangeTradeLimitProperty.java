package app.pelrario;

import f80.a0_2;

/**
 * Property reference to ZalmeVikIntents.changeOrderLimit. Its handler wraps the intent in
 * CollectorFlow variant 11 and reduces it with TradeLimitReducer variant 1.
 */
public final class ChangeTradeLimitProperty extends a0_2 {
    public static final ChangeTradeLimitProperty INSTANCE = new ChangeTradeLimitProperty(ZalmeVikIntents.class, "changeTradeLimit",
            "getChangeTradeLimit()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ZalmeVikIntents) obj).changeOrderLimit;
    }

    public ChangeTradeLimitProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
