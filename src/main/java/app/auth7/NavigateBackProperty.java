/*
 * Kotlin property reference to the navigateBack property of ScreenIntents; ScreenModel passes its
 * single instance to intentFlow, and get reads the stored intent from whatever ScreenIntents it is
 * handed.
 */
package app.auth7;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty navigateBackRef = new NavigateBackProperty(ScreenIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Casting obj means a non-ScreenIntents argument fails with ClassCastException.
        return ((ScreenIntents) obj).navigateBackIntent;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
