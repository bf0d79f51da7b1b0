/*
 * A Kotlin property reference to NavigateBackHandler.navigateBack, kept as one shared instance.
 * Its get casts the receiver to NavigateBackHandler, so any other receiver throws
 * ClassCastException, and returns the field directly.
 */
package app.form5;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(NavigateBackHandler.class, "navigateBack",
            "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((NavigateBackHandler) receiver).navigateBack;
    }
}
