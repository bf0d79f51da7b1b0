/*
 * Declares the two-factor screen's intents: navigateBack and the three toggles take no argument,
 * while selectTransitionsAltAuth takes one, and each is created under its own name string.
 */
package twofactor;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;
import app.mvi.MviIntentHolder;

public final class TwoFactorIntents extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack = intent0("navigateBack");
    public final UiIntentFactory0 toggleGoogle = intent0("toggleGoogle");
    public final UiIntentFactory0 toggleSms = intent0("toggleSms");
    public final UiIntentFactory0 toggleEmail = intent0("toggleEmail");
    public final UiIntentFactory1 selectTransitionsAltAuth = intent1("selectTransitionsAltAuth");

    public TwoFactorIntents() {
        super(1, false);
    }
}
