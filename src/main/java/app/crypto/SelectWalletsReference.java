/*
 * Property reference to WalletIntents.selectWallets, a UiIntentFactory1. The shared INSTANCE's get
 * casts its argument to WalletIntents and returns that field. Any other argument type throws
 * ClassCastException.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectWalletsReference extends PropertyReference1Impl {
    public static final SelectWalletsReference INSTANCE = new SelectWalletsReference(WalletIntents.class, "selectWallets", "getSelectWallets()Lru/evlarex/mvi/UiIntentFactory1;",
            0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).selectWallets;
    }

    public SelectWalletsReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
