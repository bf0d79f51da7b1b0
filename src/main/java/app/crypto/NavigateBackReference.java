/*
 * Property reference to WalletIntents.navigateBack. Its get casts the argument to WalletIntents
 * and returns that field, throwing ClassCastException for any other type.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackReference extends PropertyReference1Impl {
    public static final NavigateBackReference INSTANCE = new NavigateBackReference(WalletIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).navigateBack;
    }

    public NavigateBackReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
