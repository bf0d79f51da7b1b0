/*
 * Singleton property reference that reads the no-argument `verifyWallet` intent factory. The store
 * uses it for the verify flow, which a `BranchSuspendLambda` handles.
 */
package feature.transactioncancel;

import app.reflection.PropertyReference;

public final class VerifyWalletProperty extends PropertyReference {
    public static final VerifyWalletProperty INSTANCE = new VerifyWalletProperty(TransactionCancelState.class, "verifyWallet", "getVerifyWallet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public VerifyWalletProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails for any receiver that is not a `TransactionCancelState`.
        return ((TransactionCancelState) obj).verifyWallet;
    }
}
