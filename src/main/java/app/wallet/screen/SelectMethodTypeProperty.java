/*
 * Kotlin property reference to WalletIntents.selectMethodType, kept as a single shared instance.
 * get returns that one-argument intent factory, and WalletViewModel observes it to register the
 * reducer for method-type changes.
 */
package app.wallet.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectMethodTypeProperty extends PropertyReference1Impl {
    public static final SelectMethodTypeProperty instance = new SelectMethodTypeProperty(WalletIntents.class, "selectMethodType", "getSelectMethodType()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((WalletIntents) obj).selectMethodType;
    }

    public SelectMethodTypeProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
