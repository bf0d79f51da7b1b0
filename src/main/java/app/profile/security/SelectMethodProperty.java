/*
 * Kotlin property reference to WalletIntents.selectMethod, a UiIntentFactory1: the shared INSTANCE
 * holds owner, name and signature, and get casts the object and reads the field.
 */
package app.profile.security;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodProperty extends PropertyReference1Impl {
    public static final SelectMethodProperty INSTANCE = new SelectMethodProperty(WalletIntents.class, "selectMethod", "getSelectMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).selectMethod;
    }

    public SelectMethodProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
