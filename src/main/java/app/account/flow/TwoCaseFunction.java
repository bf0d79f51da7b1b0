/*
 * Builds the navigation step for one two-factor method and hands it to the ActionDispatcher passed
 * to invoke. Case 0 needs a GoogleAuthenticator and dispatches a credentials flow from its stored
 * credentials; any other caseId needs an Otp and dispatches an OtpSchemeRoute for its scheme.
 */
package app.account.flow;

import app.nav.stack.ActionDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import twofactor.GoogleAuthenticator;
import twofactor.Otp;
import twofactor.TwoFactorMethod;

/** Dispatches the navigation step for the given two-factor method; behaviour selected by {@code caseId}. */
public final class TwoCaseFunction implements Function1 {
    public final TwoFactorMethod owner;
    public final int caseId;

    public TwoCaseFunction(TwoFactorMethod method, int caseId) {
        this.caseId = caseId;
        this.owner = method;
    }

    @Override
    public final Object invoke(Object it) {

        // Cast before the switch, so both branches require an ActionDispatcher argument.
        var dispatcher = (ActionDispatcher) it;

        switch(caseId) {
            case 0:
                GoogleAuthenticator ga = (GoogleAuthenticator) owner;
                GoogleAuthenticatorCredentialsFlow flow = new GoogleAuthenticatorCredentialsFlow(ga.credentials);
                dispatcher.dispatchWithDefault(new CredentialFilter(flow, 1), new ListPairConsumer(3));
                return Unit.INSTANCE;
            default:
                Otp otp = (Otp) owner;
                OtpSchemeRoute route = new OtpSchemeRoute(otp.scheme);
                dispatcher.dispatchWithDefault(new ClassExcludingFilter(route, 2), new ListPairConsumer(4));
                return Unit.INSTANCE;

        }
    }
}
