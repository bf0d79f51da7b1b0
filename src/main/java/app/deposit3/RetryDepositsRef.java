/*
 * Kotlin property reference for WalletIntents' "retryDeposits". The single INSTANCE's get returns
 * retryDepositsIntent from its receiver.
 */
package app.deposit3;

public final class RetryDepositsRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RetryDepositsRef INSTANCE = new RetryDepositsRef(WalletIntents.class, "retryDeposits",
            "getRetryDeposits()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Requires a WalletIntents receiver; other types throw ClassCastException.
        return ((WalletIntents) receiver).retryDepositsIntent;
    }

    public RetryDepositsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
