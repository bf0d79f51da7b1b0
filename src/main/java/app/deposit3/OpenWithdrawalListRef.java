/*
 * Kotlin property reference for WalletIntents' "openWithdrawalList". get on the shared INSTANCE
 * returns the openWithdrawalListIntent field of its receiver.
 */
package app.deposit3;

public final class OpenWithdrawalListRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenWithdrawalListRef INSTANCE = new OpenWithdrawalListRef(WalletIntents.class,
            "openWithdrawalList", "getOpenWithdrawalList()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Casting fails with ClassCastException unless the receiver is a WalletIntents.
        return ((WalletIntents) receiver).openWithdrawalListIntent;
    }

    public OpenWithdrawalListRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
