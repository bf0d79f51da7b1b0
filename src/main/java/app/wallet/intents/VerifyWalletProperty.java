/*
 * Shared property reference that reads verifyWallet from a RemoveWalletIntents, described by its
 * name and getter signature; get throws ClassCastException for any other receiver type.
 */
package app.wallet.intents;

import f80.a0_2;

public final class VerifyWalletProperty extends a0_2 {
    public final static VerifyWalletProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((RemoveWalletIntents) receiver).verifyWallet;
    }

    static {
        INSTANCE = new VerifyWalletProperty(RemoveWalletIntents.class, "verifyWallet",
                "getVerifyWallet()Lru/evlarex/mvi/UiIntentFactory0;", 0);
    }

    public VerifyWalletProperty(Class p0, String p1, String p2, int flags) {
        super(p0, p1, p2, flags);
    }
}
