/*
 * Singleton Kotlin property reference to NavigationIntents.navigateBack. get returns that field of
 * the given object, and TradeViewModel passes INSTANCE to intentFlow for the navigate-back flow.
 */
package app.screen2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).navigateBack;
    }
}
