/*
 * Kotlin property reference to TradeIntents.navigateBack, reached through the single INSTANCE,
 * which is built from the owner class, the property name and the getter signature.
 */
package app.trading3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {

    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(TradeIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((TradeIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
