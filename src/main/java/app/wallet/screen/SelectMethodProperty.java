/*
 * Kotlin property reference to WalletIntents.selectMethod, held in one shared instance. get
 * returns that one-argument intent factory, and WalletViewModel observes it to run the
 * method-selection effect.
 */
package app.wallet.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodProperty extends PropertyReference1Impl {
    public static final SelectMethodProperty instance = new SelectMethodProperty(WalletIntents.class, "selectMethod", "getSelectMethod()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).selectMethod;
    }

    public SelectMethodProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
