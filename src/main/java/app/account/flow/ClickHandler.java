/*
 * Turns a chosen auth method into a dispatched navigation action. invoke receives an
 * ActionDispatcher and checks the kind fixed at construction. It wraps either the Google
 * Authenticator credentials or the OTP scheme in a flow object, then dispatches it with a filter
 * and a ListPairConsumer.
 */
package app.account.flow;

import app.nav.stack.ActionDispatcher;
import auth.AuthMethod;
import app.registration.form.GoogleAuthenticator;
import app.registration.form.Otp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final AuthMethod authMethod;

    public ClickHandler(AuthMethod authMethod, int i) {
        this.kind = i;
        this.authMethod = authMethod;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        ActionDispatcher actionDispatcher = (ActionDispatcher) obj;
        switch (i) {
            // Kind 0 casts authMethod to GoogleAuthenticator and every other kind casts it to Otp,
            // so the kind passed in must match the method's subtype or the cast throws
            // ClassCastException.
            case 0:
                GoogleAuthenticatorCredentialsFlow googleAuthenticatorCredentialsFlow = new GoogleAuthenticatorCredentialsFlow(((GoogleAuthenticator) this.authMethod).credentials);
                actionDispatcher.dispatch(new CredentialFilter(googleAuthenticatorCredentialsFlow, 0), new ListPairConsumer(1));
                return Unit.INSTANCE;
            default:
                OtpSchemeAction otpSchemeAction = new OtpSchemeAction(((Otp) this.authMethod).scheme);
                actionDispatcher.dispatch(new ClassExcludingFilter(otpSchemeAction, 1), new ListPairConsumer(2));
                return Unit.INSTANCE;
        }
    }
}
