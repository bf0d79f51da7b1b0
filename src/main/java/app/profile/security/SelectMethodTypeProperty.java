/*
 * Kotlin property reference to WalletIntents.selectMethodType, a UiIntentFactory1: the shared
 * INSTANCE holds owner, name and signature, and get casts its argument and returns that field.
 */
package app.profile.security;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodTypeProperty extends PropertyReference1Impl {
    public static final SelectMethodTypeProperty INSTANCE = new SelectMethodTypeProperty(WalletIntents.class, "selectMethodType",
            "getSelectMethodType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).selectMethodType;
    }

    public SelectMethodTypeProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
