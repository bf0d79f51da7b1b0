/*
 * Singleton reference to the navigateBack intent factory of TradeIntents; TradeViewModel registers
 * the navigate-back transition through it. get returns navigateBackIntent from a receiver cast to
 * TradeIntents, throwing ClassCastException for any other type.
 */
package app.history3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackPropertyRef extends PropertyReference1Impl {

    public static final NavigateBackPropertyRef instance = new NavigateBackPropertyRef(
            TradeIntents.class,
            "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        return ((TradeIntents) receiver).navigateBackIntent;
    }

    public NavigateBackPropertyRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
