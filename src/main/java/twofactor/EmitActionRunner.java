/*
 * Dispatches an Otp to the two-factor view model carrying the value fixed at construction. Kind 0
 * wraps the value in an EmailKey, and any other kind wraps it in a GoogleAuthenticatorKey. A new
 * key and Otp are built on every run.
 */
package twofactor;

import app.auth.keys.EmailKey;
import app.auth.keys.GoogleAuthenticatorKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmitActionRunner implements Function0 {
    public final TwoFactorViewModel owner;
    public final long value;
    public final int kind;

    public EmitActionRunner(TwoFactorViewModel owner, long value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0:
                owner.dispatch(new Otp(new EmailKey(value)));
                return Unit.INSTANCE;

            default:
                owner.dispatch(new Otp(new GoogleAuthenticatorKey(value)));
                return Unit.INSTANCE;

        }
    }
}
