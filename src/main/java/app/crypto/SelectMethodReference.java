/*
 * Property reference to WalletIntents.selectMethod, a UiIntentFactory1. Its get casts the argument
 * to WalletIntents and returns that field, throwing ClassCastException for any other type.
 */
package app.crypto;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodReference extends PropertyReference1Impl {
    public static final SelectMethodReference INSTANCE = new SelectMethodReference(WalletIntents.class, "selectMethod", "getSelectMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object o) {
        return ((WalletIntents) o).selectMethod;
    }

    public SelectMethodReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
