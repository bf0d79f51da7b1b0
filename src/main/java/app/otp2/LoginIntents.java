/*
 * Gets one UiIntentFactory0 per intent name from the inherited j. The five factories kept in
 * fields are read by the matching Property singletons when LoginViewModel.buildFlow builds its
 * transitions.
 */
package app.otp2;

import app.coroutine.UiIntentFactory0;

public final class LoginIntents extends de.l {
    public final UiIntentFactory0 navigateBack = j("navigateBack");
    public final UiIntentFactory0 loginWithGoogle = j("loginWithGoogle");
    public final UiIntentFactory0 loginWithFacebook = j("loginWithFacebook");
    public final UiIntentFactory0 recoverPassword;
    public final UiIntentFactory0 register;

    public LoginIntents() {
        super(1, false);
        j("confirmPartnershipAgreement");
        this.recoverPassword = j("recoverPassword");
        this.register = j("register");
    }
}
