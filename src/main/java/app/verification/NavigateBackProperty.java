/*
 * Reflective property reference to the navigateBack intent factory of NavigationIntents, which
 * VerificationViewModel passes to intentFlow to choose the intent stream that feeds a handler.
 */
package app.verification;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((NavigationIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
