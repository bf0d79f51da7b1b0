/*
 * Kotlin property reference to WalletIntents.refresh: the single INSTANCE holds owner, name and
 * getter signature, and get casts the object and reads the field.
 */
package app.profile.security;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {
    public static final RefreshProperty INSTANCE = new RefreshProperty(WalletIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).refresh;
    }

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
