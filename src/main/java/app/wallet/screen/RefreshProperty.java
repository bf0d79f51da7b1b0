/*
 * Kotlin property reference to WalletIntents.refresh, held in one shared instance. get returns the
 * refresh factory of the given WalletIntents, and WalletViewModel observes it to drive the refresh
 * effect.
 */
package app.wallet.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RefreshProperty extends PropertyReference1Impl {
    public static final RefreshProperty instance = new RefreshProperty(WalletIntents.class, "refresh", "getRefresh()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).refresh;
    }

    public RefreshProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
