/*
 * Shared property reference exposing TradeIntents.navigateBack by name and signature for
 * reflective use.
 */
package app.trade2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE;

    static {
        INSTANCE = new NavigateBackProperty(TradeIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public Object get(Object receiver) {
        // get casts the receiver to TradeIntents and throws ClassCastException for any other type.
        return ((TradeIntents) receiver).navigateBack;
    }
}
