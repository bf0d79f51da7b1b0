/*
 * A property reference whose get returns the navigateBack intent factory of a DocumentsIntents.
 * DocumentsViewModel passes INSTANCE to intentFlow for its back handler.
 */
package app.cabinet.application;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(DocumentsIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NavigateBackProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DocumentsIntents)receiver).navigateBack;
    }
}
