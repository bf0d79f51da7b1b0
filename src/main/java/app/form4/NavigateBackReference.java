/*
 * Property reference to the navigateBack intent of NavigateBackHandler, which NavigateBackFlow
 * uses to pick that intent. get reads the field directly from a handler instance.
 */
package app.form4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
    public static final NavigateBackReference navigateBackProperty = new NavigateBackReference(NavigateBackHandler.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((NavigateBackHandler) obj).navigateBackIntent;
    }

    public NavigateBackReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
