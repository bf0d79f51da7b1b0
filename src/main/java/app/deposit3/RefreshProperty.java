/*
 * Kotlin property reference to WalletIntents.refresh whose get reads refreshIntent from a
 * WalletIntents receiver. WalletFeature passes the single REFRESH_PROPERTY to intentFlow to obtain
 * the refresh intent stream.
 */
package app.deposit3;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {

    public static final RefreshProperty REFRESH_PROPERTY = new RefreshProperty(WalletIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((WalletIntents) receiver).refreshIntent;
    }

    public RefreshProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
