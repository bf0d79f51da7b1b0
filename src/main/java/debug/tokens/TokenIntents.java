/*
 * Holds the named intent factories of the token screen.
 */
package debug.tokens;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import intents.MviIntentHolder;

/**
 * Factories with a 0 suffix carry no argument and those with a 1 suffix carry one. Each is built
 * by name through the base class.
 */
public final class TokenIntents extends MviIntentHolder {

    /**
     * Field initializers run after the super(1, false) call, so every createIntent call sees a
     * base class whose constructor has finished.
     */
    public final UiIntentFactory0 navigateBack = createIntent0("navigateBack");
    public final UiIntentFactory1 saveCurrentToken = createIntent1("saveCurrentToken");
    public final UiIntentFactory1 applyToken = createIntent1("applyToken");
    public final UiIntentFactory1 deleteToken = createIntent1("deleteToken");
    public final UiIntentFactory1 updateInputLabel = createIntent1("updateInputLabel");
    public final UiIntentFactory1 updateInputPin = createIntent1("updateInputPin");
    public final UiIntentFactory0 clearSession = createIntent0("clearSession");

    public TokenIntents() {
        super(1, false);
    }
}
