/*
 * Property reference to WalletViewModel's verifyWallet intent factory: get casts the receiver and
 * returns verifyWalletKey, and VERIFY_WALLET is the single shared instance.
 */
package app.wallet.ui;

import references.PropertyRef;

public final class VerifyWalletRef extends PropertyRef {
    public static final VerifyWalletRef VERIFY_WALLET = new VerifyWalletRef(WalletViewModel.class, "verifyWallet", "getVerifyWallet()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((WalletViewModel) receiver).verifyWalletKey;
    }

    public VerifyWalletRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
