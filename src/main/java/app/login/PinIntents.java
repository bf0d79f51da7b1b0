/*
 * Declares the seven PIN-screen intents, each created once in the constructor after super(1,
 * false); addDigit alone uses createIntentWithArg, so it is the only one whose dispatch carries a
 * value.
 */
package app.login;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import notification.ScreenIntents;

public final class PinIntents extends ScreenIntents {
    public final UiIntentFactory0 confirmLogout;
    public final UiIntentFactory1 addDigit;
    public final UiIntentFactory0 resetPin;
    public final UiIntentFactory0 removeDigit;
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 loginWithBiometry;
    public final UiIntentFactory0 dismissMismatchError;

    public PinIntents() {
        super(1, false);
        this.confirmLogout = createIntent("confirmLogout");
        this.addDigit = createIntentWithArg("addDigit");
        this.resetPin = createIntent("resetPin");
        this.removeDigit = createIntent("removeDigit");
        this.navigateBack = createIntent("navigateBack");
        this.loginWithBiometry = createIntent("loginWithBiometry");
        this.dismissMismatchError = createIntent("dismissMismatchError");
    }

    /**
     * Base-type accessor returning the confirmLogout factory assigned in the constructor, so code
     * holding a ScreenIntents reaches this screen's intent.
     */
    @Override
    public final UiIntentFactory0 getConfirmLogout() {
        return this.confirmLogout;
    }
}
