/*
 * Singleton Kotlin property reference to the loadNextPage factory of TradeIntents, passed by
 * TradeViewModel to i for the load-next-page transition. get casts the receiver to TradeIntents
 * and returns loadNextPageIntent; other receiver types throw ClassCastException.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadNextPagePropertyRef extends PropertyReference1Impl {

    public static final LoadNextPagePropertyRef instance = new LoadNextPagePropertyRef(
            TradeIntents.class,
            "loadNextPage",
            "getLoadNextPage()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).loadNextPageIntent;
    }

    public LoadNextPagePropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
