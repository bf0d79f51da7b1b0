/*
 * Singleton property reference to the refresh factory of TradeIntents, which TradeViewModel pairs
 * with the refresh handler. get returns refreshIntent after casting the receiver, so receivers
 * that are not TradeIntents throw ClassCastException.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshPropertyRef extends PropertyReference1Impl {

    public static final RefreshPropertyRef instance = new RefreshPropertyRef(
            TradeIntents.class,
            "refresh",
            "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).refreshIntent;
    }

    public RefreshPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
