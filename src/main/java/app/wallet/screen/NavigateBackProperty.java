/*
 * Kotlin property reference to WalletIntents.navigateBack, created once as instance. get reads the
 * field off the WalletIntents it receives, and WalletViewModel hands instance to observe for the
 * back-navigation handler.
 */
package app.wallet.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NavigateBackProperty extends PropertyReference1Impl {
    public static final NavigateBackProperty instance = new NavigateBackProperty(WalletIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).navigateBack;
    }

    public NavigateBackProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
