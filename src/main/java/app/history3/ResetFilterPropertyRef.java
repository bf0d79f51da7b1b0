/*
 * Singleton reference to the resetFilter factory; TradeViewModel uses it for the reset-filter
 * entry, the only entry given both a reducer and a handler. get casts its receiver to TradeIntents
 * and returns resetFilterIntent.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResetFilterPropertyRef extends PropertyReference1Impl {

    public static final ResetFilterPropertyRef instance = new ResetFilterPropertyRef(
            TradeIntents.class,
            "resetFilter",
            "getResetFilter()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).resetFilterIntent;
    }

    public ResetFilterPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
