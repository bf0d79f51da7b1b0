/*
 * Singleton property reference used by TradeViewModel to register the open-filter transition. get
 * reads openFilterIntent from a TradeIntents receiver; a receiver of another class throws
 * ClassCastException.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OpenFilterPropertyRef extends PropertyReference1Impl {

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
