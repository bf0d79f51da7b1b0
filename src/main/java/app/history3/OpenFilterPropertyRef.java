package app.history3;

import f80.a0_2;

/**
 * Property reference for TradeIntents.openFilter. get casts its receiver, so any non-TradeIntents
 * receiver throws ClassCastException.
 */
public final class OpenFilterPropertyRef extends a0_2 {

    public static final OpenFilterPropertyRef instance = new OpenFilterPropertyRef(
            TradeIntents.class,
            "openFilter",
            "getOpenFilter()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).openFilterIntent;
    }

    public OpenFilterPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
