/*
 * Kotlin property reference to MethodState.navigateBack, which the module passes to intents to
 * attach its reducer and action.
 */
package app.method.select;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(MethodState.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver; a non-MethodState argument throws ClassCastException.
        return ((MethodState) obj).navigateBack;
    }
}
