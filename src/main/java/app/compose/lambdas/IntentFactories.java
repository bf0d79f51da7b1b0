/*
 * Holds the five no-argument intent factories of the sign-in screen, each created by name through
 * the base holder. SignInViewModel returns this object as its intent holder and reaches each
 * factory through the matching property-reference class.
 */
package app.compose.lambdas;

import app.mvi.MviIntentHolder;

import app.coroutine.UiIntentFactory0;

public final class IntentFactories extends MviIntentHolder {
    public final UiIntentFactory0 navigateBack;
    public final UiIntentFactory0 change;
    public final UiIntentFactory0 verify;
    public final UiIntentFactory0 resend;
    public final UiIntentFactory0 contactSupport;

    public IntentFactories() {
        super(1, false);
        this.navigateBack = this.createFactory("navigateBack");
        this.change = this.createFactory("change");
        this.verify = this.createFactory("verify");
        this.resend = this.createFactory("resend");
        this.contactSupport = this.createFactory("contactSupport");
    }
}
