/*
 * Kotlin property reference that reads the navigateBack intent factory from an IntentFactories
 * receiver, used by SignInViewModel to collect back-navigation intents.
 */
package app.compose.lambdas;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBack;

    @Override
    public Object get(Object receiver) {
        return ((IntentFactories)receiver).navigateBack;
    }

    static {
        // Owner class, property name and JVM getter signature describe the property; the flags
        // argument is 0.
        NavigateBackProperty property = new NavigateBackProperty(IntentFactories.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);
        navigateBack = property;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
