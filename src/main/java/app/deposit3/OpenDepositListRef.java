/*
 * Kotlin property reference for WalletIntents' "openDepositList". Its single INSTANCE reads
 * openDepositListIntent from whatever receiver get is given.
 */
package app.deposit3;

public final class OpenDepositListRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OpenDepositListRef INSTANCE = new OpenDepositListRef(WalletIntents.class, "openDepositList",
            "getOpenDepositList()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a WalletIntents, or the cast throws ClassCastException.
        return ((WalletIntents) receiver).openDepositListIntent;
    }

    public OpenDepositListRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
