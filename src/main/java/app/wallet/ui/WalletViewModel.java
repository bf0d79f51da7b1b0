/*
 * Holds three intent factories, each created by name through MviIntentHolder.intent during
 * construction; DoneRef, RepeatRef and VerifyWalletRef read these fields.
 */
package app.wallet.ui;

import ru.evlarex.mvi.UiIntentFactory0;

import mvi.MviIntentHolder;

public final class WalletViewModel extends MviIntentHolder {
    public final UiIntentFactory0 verifyWalletKey = intent("verifyWallet");
    public final UiIntentFactory0 repeatKey = intent("repeat");
    public final UiIntentFactory0 doneKey = intent("done");

    public WalletViewModel() {
        super(1, false);
    }
}
