/*
 * Kotlin property reference registered under the name "selectWithdrawal". Its shared INSTANCE's
 * get returns the receiver's openWithdrawalIntent field.
 */
package app.deposit3;

public final class SelectWithdrawalRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final SelectWithdrawalRef INSTANCE = new SelectWithdrawalRef(WalletIntents.class, "selectWithdrawal",
            "getSelectWithdrawal()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a WalletIntents, otherwise ClassCastException.
        return ((WalletIntents) receiver).openWithdrawalIntent;
    }

    public SelectWithdrawalRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
