/*
 * Kotlin property reference for WalletIntents' "retryWithdrawals". get on the shared INSTANCE
 * reads the receiver's retryWithdrawalsIntent field.
 */
package app.deposit3;

public final class RetryWithdrawalsRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RetryWithdrawalsRef INSTANCE = new RetryWithdrawalsRef(WalletIntents.class, "retryWithdrawals",
            "getRetryWithdrawals()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a WalletIntents makes the cast throw ClassCastException.
        return ((WalletIntents) receiver).retryWithdrawalsIntent;
    }

    public RetryWithdrawalsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
