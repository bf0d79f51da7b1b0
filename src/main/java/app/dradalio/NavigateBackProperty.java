/*
 * Kotlin property reference to the no-argument navigateBack factory of SearchRoomsIntents;
 * SearchRoomsComponent passes INSTANCE to intentFlow and pairs that stream with a
 * ScreenEffectCoroutine effect.
 */
package app.dradalio;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(SearchRoomsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((SearchRoomsIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
