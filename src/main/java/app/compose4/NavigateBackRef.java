/*
 * Kotlin property reference to ScreenIntents.navigateBack, with one INSTANCE built in the static
 * initializer and reused.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackRef extends PropertyReference1Impl {
    public static final NavigateBackRef INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type than ScreenIntents throws ClassCastException.
        return ((ScreenIntents)receiver).navigateBack;
    }

    static {
        INSTANCE = new NavigateBackRef(ScreenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public NavigateBackRef(Class RuntimeClass, String name, String signature, int flags) {
        super(RuntimeClass, name, signature, flags);
    }
}
