/*
 * Kotlin property reference for WalletIntents' "retryAmounts". The shared INSTANCE's get yields
 * the receiver's retryAmountsIntent field.
 */
package app.deposit3;

public final class RetryAmountsRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final RetryAmountsRef INSTANCE = new RetryAmountsRef(WalletIntents.class, "retryAmounts",
            "getRetryAmounts()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        // Throws ClassCastException for a receiver that is not a WalletIntents.
        return ((WalletIntents) receiver).retryAmountsIntent;
    }

    public RetryAmountsRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
